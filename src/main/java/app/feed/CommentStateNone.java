/*
 * Stateless none panel state, shared through one static instance.
 */
package app.feed;

public final class CommentStateNone extends CommentPanelState {
   public static final CommentStateNone instance = new CommentStateNone();

   public CommentStateNone() {
      super((byte)0);
   }
}
