/*
 * Timed task created with the poll interval in milliseconds; its run starts a cache-clearing
 * selection tagged with the timing-poll code, which is ignored if a run is already active.
 */
package app.feed;

public final class TimingPollTask extends TimedTask {
   public RouteSelector selector;

   public TimingPollTask(RouteSelector selector, long interval) {
      super(interval, 0L);
      this.selector = selector;
   }

   @Override
   public final void run() {
      this.selector.startSelection(0, true, RouteSelectionTriggerType.TIMING_POLL.code);
   }
}
