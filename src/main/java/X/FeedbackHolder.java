package X;

import app.feed.FeedbackUtils;
import app.feed.CurrentFeedPageHelper;
import app.feed.StringFilterHolder;

/**
 * The signed-in user's feedback that awaits a reply, and when its reply reminder may show. The
 * reminder itself is FeedbackUtils.scheduleActivityWork.
 */
public final class FeedbackHolder {
    private static final FeedbackHolder INSTANCE = new FeedbackHolder();

    /** The feedback id of the last reply check; null before the first. */
    public static String checkedId;

    private FeedbackHolder() {
    }

    public static FeedbackHolder getInstance() {
        return INSTANCE;
    }

    /** Kept in the feedback reply store; null when no feedback awaits a reply. */
    public String getFeedbackId() {
        return FeedbackUtils.getKeva().getString("feedback_id", null);
    }

    /** Replies are checked unless the "feedback_reply" popup is filtered out. */
    public static boolean isCheckEnabled() {
        return !StringFilterHolder.matches("feedback_reply");
    }

    /** The reminder shows only over the main page. */
    public static boolean shouldShowRedDot() {
        return FeedbackUtils.isMainActivityTop();
    }

    /** True while the home feed page is in front. */
    public static boolean isHomeTabVisible() {
        return CurrentFeedPageHelper.isActive();
    }
}
