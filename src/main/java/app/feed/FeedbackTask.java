/*
 * Timed task whose run writes the selector's saved route configuration to preferences through
 * persistConfig.
 */
package app.feed;

public final class FeedbackTask extends TimedTask {
   public RouteSelector selector;

   public FeedbackTask(RouteSelector selector) {
      this.selector = selector;
   }

   @Override
   public final void run() {
      this.selector.persistConfig();
   }
}
