/*
 * CommentSource named "click_comment_chain", built with a marker byte and shared through one
 * static instance.
 */
package app.feed;

public final class ClickCommentChainEvent extends CommentSource {
   public static final ClickCommentChainEvent instance = new ClickCommentChainEvent();

   public ClickCommentChainEvent() {
      super("click_comment_chain", (byte)0);
   }
}
