package app.feed;

import tasks.FollowSendTask;

/** Reports what the user did with a recommended account, as a "rec_action" event. */
public final class FollowSender {
    public static void report(RecActionType action, FollowParams params) {
        TaskExecutor.submit(new FollowSendTask(params, action, "rec_action", 22), EventTracker3.getExecutor(), null);
    }
}
