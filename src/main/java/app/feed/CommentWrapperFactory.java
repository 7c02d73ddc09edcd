/*
 * Wraps a Comment as a CommentItem after marking it as a top-level comment or as a reply.
 */
package app.feed;

import com.ss.android.ugc.aweme.comment.model.Comment;

public final class CommentWrapperFactory {
    public static CommentItem asComment(Comment comment) {
        // The flag is set on the passed Comment itself, so wrapping the same Comment both ways
        // leaves the last call's value; a null comment throws NullPointerException.
        comment.isReply = false;
        return new CommentItem(comment);
    }

    public static CommentItem asReply(Comment comment) {
        comment.isReply = true;
        return new CommentItem(comment);
    }
}
