/*
 * Reasons a selection can start, each with a code from 100 to 103; the code is passed as the mode
 * int, as the timing poll does.
 */
package app.feed;

public enum RouteSelectionTriggerType {
   NETWORK_CHANGED(100),
   FEEDBACK_ERROR(101),
   TIMING_POLL(102),
   CACHED(103);

   public final int code;

   private RouteSelectionTriggerType(int code) {
      this.code = code;
   }
}
