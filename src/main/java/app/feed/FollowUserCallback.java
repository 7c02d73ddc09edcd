/*
 * Relays the outcome of a follow request: success hands the task data to the listener as a
 * FollowStatus, while failure reports the exception with the request's user_id and records a
 * message under "follow_user".
 */
package app.feed;

import com.ss.android.ugc.aweme.profile.model.FollowStatus;

public final class FollowUserCallback extends TaskCallback<FollowTask,
        FollowResultViewListener> {
    @Override
    public void onError(Exception exception) {
        super.onError(exception);
        String userId = ((FollowTask) task).params.get("user_id");
        if (userId == null) {
            userId = "";
        }
        holder.onFollowError(exception, userId);
        String msg = null;
        if (exception != null) {
            msg = exception.getMessage();
        }
        // The message falls back to the cause's message when the exception's own message is null
        // or empty, and then to an empty string, so record never receives null.
        if (msg == null || msg.length() == 0) {
            Throwable cause;
            if (exception != null && (cause = exception.getCause()) != null) {
                msg = cause.getMessage();
                if (msg == null) {
                    msg = "";
                }
            } else {
                msg = "";
            }
        }
        FeedbackRecorder.record("follow_user", msg);
    }

    @Override
    public void onSuccess() {
        super.onSuccess();
        holder.onFollowStatus((FollowStatus) task.data);
    }
}
