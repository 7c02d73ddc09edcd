package X;

import app.feed.KeyValuePair;
import app.feed.AppEventCenter;

/**
 * Holds and releases the home feed's playback while a sheet covers it: the feed pauses on the
 * reply-reminder "show" event and resumes on its "hide" event when it is started and visible.
 */
public final class FeedPreloadTask {
    private FeedPreloadTask() {
    }

    public static void pause() {
        AppEventCenter.getBus().dispatchEvent(new KeyValuePair("feedback_reply_remind_dialog_show", null));
    }

    public static void resume() {
        AppEventCenter.getBus().dispatchEvent(new KeyValuePair("feedback_reply_remind_dialog_hide", null));
    }
}
