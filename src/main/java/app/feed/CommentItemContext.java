/*
 * Pairs a Context with the Comment it acts on, so both travel as one immutable value.
 */
package app.feed;

import android.content.Context;

import com.ss.android.ugc.aweme.comment.model.Comment;

public final class CommentItemContext {
   public final Context context;
   public final Comment comment;

   public CommentItemContext(Context context, Comment comment) {
      this.context = context;
      this.comment = comment;
   }
}
