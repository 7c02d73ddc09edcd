/*
 * Panel listener that supplies an AutoLoadConfig of 5 and, on onMentionAdd, re-sends the
 * controller's last keyword with forced refresh through the same 300 ms debounce.
 */
package app.feed;

public final class MentionPanelCallback implements MentionPanelListener {
   public final MentionSearchController searchController;

   public MentionPanelCallback(MentionSearchController searchController) {
      this.searchController = searchController;
   }

   @Override
   public AutoLoadConfig getMentionData() {
      LazyInitializer loader = new LazyInitializer(this, 103);
      return new AutoLoadConfig(5, loader);
   }

   @Override
   public void onMentionAdd() {
      MentionSearchController controller = this.searchController;
      controller.onToggle(controller.lastKeyword, true);
   }
}
