/*
 * Timed task, created with a delay in milliseconds, that runs the selector's next probe step.
 */
package app.feed;

public final class SpeedTestTask extends TimedTask {
   public RouteSelector selector;

   public SpeedTestTask(RouteSelector selector, long time) {
      super(time, 0L);
      this.selector = selector;
   }

   @Override
   public final void run() {
      this.selector.probeNextHost();
   }
}
