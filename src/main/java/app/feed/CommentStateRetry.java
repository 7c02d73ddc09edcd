/*
 * Stateless retry panel state, shared through one static instance.
 */
package app.feed;

public final class CommentStateRetry extends CommentPanelState {
   public static final CommentStateRetry instance = new CommentStateRetry();

   public CommentStateRetry() {
      super((byte)0);
   }
}
