package app.feed;

import com.ss.android.ugc.aweme.comment.model.Comment;
import com.ss.android.ugc.aweme.feed.model.Aweme;

/** What a link decorator of a comment's text knows: the video, the comment, and where the panel was entered from. */
public final class SpanContext {
    public final Aweme aweme;
    public final Comment comment;
    public final String enterFrom;

    public SpanContext(Aweme aweme, Comment comment, String enterFrom) {
        this.aweme = aweme;
        this.comment = comment;
        this.enterFrom = enterFrom;
    }
}
