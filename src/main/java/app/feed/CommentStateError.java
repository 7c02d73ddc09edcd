/*
 * Error panel state; publishing a comment moves the panel out of it.
 */
package app.feed;

public final class CommentStateError extends CommentPanelState {
   public static final CommentStateError instance = new CommentStateError();

   public CommentStateError() {
      super((byte)0);
   }
}
