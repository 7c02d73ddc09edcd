/*
 * Pairs a Context with a text string as one immutable value.
 */
package app.feed;

import android.content.Context;

public final class CommentTextParams {
   public final Context context;
   public final String text;

   public CommentTextParams(Context context, String text) {
      this.context = context;
      this.text = text;
   }
}
