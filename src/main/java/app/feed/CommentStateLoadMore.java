/*
 * Load-more panel state carrying loading and footer flags.
 */
package app.feed;

public final class CommentStateLoadMore extends CommentPanelState {
   public final boolean showLoading;
   public final boolean showFooter;

   public CommentStateLoadMore() {
      this(false, false, 3);
   }

   public CommentStateLoadMore(boolean showLoading, boolean showFooter, int defaultFlag) {
      super((byte)0);
      // Bit 1 forces showLoading false and bit 2 forces showFooter false, so the no-arg form (3)
      // clears both and (false, true, 1) keeps only the footer.
      if ((defaultFlag & 1) != 0) {
         showLoading = false;
      }

      if ((defaultFlag & 2) != 0) {
         showFooter = false;
      }

      this.showLoading = showLoading;
      this.showFooter = showFooter;
   }
}
