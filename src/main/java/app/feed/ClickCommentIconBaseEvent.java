/*
 * Abstract CommentSource named "click_comment_icon" that also records whether the icon was
 * selected.
 */
package app.feed;

public abstract class ClickCommentIconBaseEvent extends CommentSource {
   public final boolean isSelected;

   public ClickCommentIconBaseEvent(boolean isSelected) {
      super("click_comment_icon");
      this.isSelected = isSelected;
   }
}
