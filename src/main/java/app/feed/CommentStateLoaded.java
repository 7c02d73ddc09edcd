/*
 * Stateless loaded panel state, shared through one static instance.
 */
package app.feed;

public final class CommentStateLoaded extends CommentPanelState {
   public static final CommentStateLoaded instance = new CommentStateLoaded();

   public CommentStateLoaded() {
      super((byte)0);
   }
}
