/*
 * Empty panel state, set when the last root comment is removed.
 */
package app.feed;

public final class CommentStateEmpty extends CommentPanelState {
   public static final CommentStateEmpty instance = new CommentStateEmpty();

   public CommentStateEmpty() {
      super((byte)0);
   }
}
