/*
 * Static helpers for comment code. They read the comment page state or the current Aweme from the
 * feed comment panel controller found for a Context, and they hand prefetch and like-comment
 * logging tasks to AppLogEventTracker's executor.
 */
package app.feed;

import tasks.EventCallable;

import android.content.Context;

import com.ss.android.ugc.aweme.comment.model.Comment;
import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class CommentHelper {

    /**
     * Never returns null: a missing controller and a controller without state both give
     * CommentPageInfo.EMPTY.
     */
    public static CommentPageInfo getCommentPageInfo(Context context) {
        CommentPanelController controller = CommentPanelRegistry.getFeedController(context);
        CommentPageInfo pageInfo = controller != null ? controller.getCommentState() : null;
        return pageInfo != null ? pageInfo : CommentPageInfo.EMPTY;
    }

    /**
     * The work is handed to AppLogEventTracker's executor, and nothing is returned to the caller.
     */
    public static void prefetchAweme(Context context, long pageStartTime, Aweme item) {
        TaskExecutor.call(new EventCallable(context, item, pageStartTime, 0), AppLogEventTracker.getExecutor(), null);
    }

    public static void reportComment(Context context, Comment comment, boolean isSuccess, Aweme params, boolean isCommentEvent) {
        // A null Aweme gives a null logPb instead of a NullPointerException, and the task is still
        // submitted with that null.
        Aweme.ImprWrapper logPb = params != null ? params.logPb : null;
        TaskExecutor.call(new LikeCommentLogTask(context, params, comment, isSuccess, logPb, isCommentEvent),
                AppLogEventTracker.getExecutor(), null);
    }

    /**
     * Unlike getCommentPageInfo, this has no fallback; it returns null when no controller is found
     * for the context or the controller has no Aweme.
     */
    public static Aweme getCurrentAweme(Context context) {
        CommentPanelController controller = CommentPanelRegistry.getFeedController(context);
        Aweme aweme = controller != null ? controller.getAweme() : null;
        return aweme;
    }
}
