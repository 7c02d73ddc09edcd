package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

/** Whether a video is a video reply to a comment: it carries the reply info (video_reply_info). */
public final class ReplyChecker {
    private ReplyChecker() {
    }

    public static boolean isReplyVideo(Aweme aweme) {
        return aweme != null && aweme.videoReplyStruct != null;
    }
}
