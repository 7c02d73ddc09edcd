/*
 * Carries the video, the comment and the entry source that SearchWordSpan passes on when a
 * highlighted word in a comment is clicked.
 */
package app.feed;

import com.ss.android.ugc.aweme.comment.model.Comment;
import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class CommentHighlightInfo {

    public final Aweme aweme;
    public final Comment comment;
    public final String enterFrom;

    public CommentHighlightInfo(Aweme aweme, Comment comment, String enterFrom) {
        this.aweme = aweme;
        this.comment = comment;
        this.enterFrom = enterFrom;
    }
}
