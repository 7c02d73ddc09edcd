/*
 * Stateless shared listener that, on every scroll, posts a profile_scroll event carrying the top
 * offset on the shared event bus.
 */
package app.feed;

public final class ScrollEventReporter implements ScrollCallback {
   public static final ScrollEventReporter INSTANCE = new ScrollEventReporter();

   @Override
   public final void onScrolled(RecyclerHost recycler, int topOffset) {
      EventBusHolder bus = EventBusHolder.INSTANCE.getBus();
      Integer offset = topOffset;
      bus.dispatchEvent(new KeyValuePair("profile_scroll", offset));
   }
}
