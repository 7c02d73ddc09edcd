/*
 * Timed task whose run fails the group the selector is currently probing, through
 * failCurrentGroup.
 */
package app.feed;

public final class RefreshTask extends TimedTask {
   public RouteSelector selector;

   public RefreshTask(RouteSelector selector) {
      this.selector = selector;
   }

   @Override
   public final void run() {
      this.selector.failCurrentGroup();
   }
}
