/*
 * Forwards page scroll, selection and scroll-state events to PlayerLogHolder.registry, each under
 * its own StrategyScene event name.
 */
package app.feed;

public final class StrategyPageListener extends PlayListSetter implements PlayItemsListener, PageEventListener {
   @Override
   public final void onPageScrollStateChanged(final int i) {
      ListenerRegistry registry = PlayerLogHolder.registry;
      // PlayerLogUtils.load runs before every dispatch.
      PlayerLogUtils.load();
      registry.dispatch("StrategyScene_ON_PAGE_SCROLL_STATE_CHANGE", i);
   }

   @Override
   public final void onPageSelected(final int i) {
      ListenerRegistry registry = PlayerLogHolder.registry;
      PlayerLogUtils.load();
      registry.dispatch("StrategyScene_ON_PAGE_SELECTED", i);
   }

   @Override
   public final void onPageScrolled(final int i, final float f) {
      ListenerRegistry registry = PlayerLogHolder.registry;
      PlayerLogUtils.load();
      // Position and offset travel together in one PageScrolledEvent, while the other two events
      // send the bare int.
      registry.dispatch("StrategyScene_ON_PAGE_SCROLLED", new PageScrolledEvent(i, f));
   }
}
