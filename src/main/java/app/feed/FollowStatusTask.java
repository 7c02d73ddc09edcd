/*
 * Runs one follow-relation request for a user on the calling thread and settles the user's follow
 * status from the outcome. call() builds the request parameters, adding source and page fields
 * only when their feature flags are on. It then waits on FollowServiceProxy's task, and any thrown
 * error counts as having no result. A result updates the user from the server's status. A failure
 * either shows the task's error and rolls back, or waits, toasts and rolls back, depending on
 * action. Every path ends by writing follow_status to the user and notifying FollowManager
 * listeners.
 */
package app.feed;

import android.app.Activity;
import android.os.SystemClock;

import com.ss.android.ugc.aweme.friends.model.RecUser;
import com.ss.android.ugc.aweme.profile.model.FollowStatus;
import com.ss.android.ugc.aweme.profile.model.MatchedFriendStruct;
import com.ss.android.ugc.aweme.profile.model.User;
import com.zhiliaoapp.musically.tg.R;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class FollowStatusTask<V> implements Callable {
    public RecommendViewModel viewModel;
    /**
     * Status kept when an action-1 request fails with a FollowException while an activity is
     * showing.
     */
    public int currentStatus;
    public User user;
    /**
     * Sent as the type parameter; only 1 gets the unblock step and the error-toast path.
     */
    public int action;
    /**
     * Must come from SystemClock.elapsedRealtime, since the failure path measures the 400 ms wait
     * against it.
     */
    public long startTime;
    /**
     * Status written back to the user whenever a failed request is rolled back.
     */
    public int defaultStatus;

    public FollowStatusTask(RecommendViewModel viewModel, int currentStatus, User user, int action, long startTime, int defaultStatus) {
        this.viewModel = viewModel;
        this.currentStatus = currentStatus;
        this.user = user;
        this.action = action;
        this.startTime = startTime;
        this.defaultStatus = defaultStatus;
    }

    @Override
    public final Object call() throws InterruptedException {
        int follow_status = currentStatus;
        Map<String, String> params = new LinkedHashMap();
        params.put("user_id", user.getUid());
        params.put("sec_user_id", user.secUid);
        params.put("type", String.valueOf(action));
        if (FollowSourceFeatureFlags.isEnabled()) {
            params.put("from", "20");
            String rec_type;
            MatchedFriendStruct match = user.matchedFriendStruct;
            // A missing matched-friend struct or rec type still sends the rec_type key, with an
            // empty value.
            if (match == null || (rec_type = match.recType) == null) {
                rec_type = "";
            }
            params.put("rec_type", rec_type);
        }
        if (FollowFromPageFeatureFlags.isEnabled()) {
            String from_page = (viewModel.mHomepageType == 0) ? "others_homepage" : "personal_homepage";
            params.put("from_page", from_page);
        }

        User target = user;
        RecUser recUser = target instanceof RecUser ? (RecUser) target : null;
        // Only RecUser instances carry fromLocal; a plain User is always sent as not local.
        boolean fromLocal = recUser != null ? recUser.fromLocal : false;
        TaskExecutor<FollowStatus> task = FollowServiceProxy.instance.follow2(params, fromLocal);
        Object obj;
        if (task != null) {
            try {
                // Blocks the thread running call() until the follow task finishes.
                task.waitForCompletion();
                FollowStatus result = task.getResult();
                obj = result;
                if (result != null) {
                    result.checkValid();
                }
            } catch (Throwable e) {
                // Errors from waiting, getResult or checkValid are wrapped here, and the cast
                // below turns the wrapper into a null status.
                obj = new ErrorWrapper(e);
            }
        } else {
            obj = null;
        }
        FollowStatus status = (FollowStatus) (obj instanceof ErrorWrapper ? null : obj);

        if (status != null) {
            // A successful action 1 also clears the user's local block flag.
            if (user.isBlock && action == 1) {
                user.isBlock = false;
            }

            FollowManager.sendFollowUpdate(user.getUid(), user.secUid, status);
            follow_status = status.followStatus;
        } else if (action == 1) {
            // The toast gets the task's own error, not the throwable caught above; with no task it
            // gets null.
            Exception throwable = null;
            if (task != null) {
                throwable = task.getError();
            }
            Activity activity = ActivityTracker.instance.getCurrentActivity();
            if (activity != null) {
                FriendsRequestHelper.showErrorToast(activity, throwable);
                // With a FollowException, follow_status stays at currentStatus instead of rolling
                // back.
                if (!(throwable instanceof FollowException)) {
                    this.user.setFollowStatus(this.defaultStatus);
                    follow_status = this.defaultStatus;
                }
            } else {
                // With no current activity there is no toast, and the status always rolls back.
                user.setFollowStatus(defaultStatus);
                follow_status = defaultStatus;
            }
        } else {
            // Example: if startTime was 150 ms ago, diff is 250 and the thread sleeps 250 ms, so
            // the toast appears no sooner than 400 ms after startTime; past 400 ms there is no
            // wait.
            Long diff = 400L - (SystemClock.elapsedRealtime() - startTime);
            if (diff > 0 && diff != null) {
                Thread.sleep(diff);
            }

            RecommendViewModel.showToast(R.string.cp0);
            user.setFollowStatus(defaultStatus);
            follow_status = defaultStatus;
        }

        // Runs on every path, so even the FollowException case rewrites the user with
        // currentStatus before listeners hear it.
        user.setFollowStatus(follow_status);
        FollowManager.notifyListeners(user.getUid(), follow_status, null);

        return Unit.INSTANCE;
    }
}
