/*
 * CommentSource named "click_comment_icon", shared through one static instance; unlike the base
 * event it carries no selection flag.
 */
package app.feed;

public final class ClickCommentIconEvent extends CommentSource {
   public static final ClickCommentIconEvent instance = new ClickCommentIconEvent();

   public ClickCommentIconEvent() {
      super("click_comment_icon", (byte)0);
   }
}
