/*
 * Six constants whose ordinals follow the declared order, IDLE first, STOPPED last.
 */
package app.feed;

public enum RecordPhase {

   IDLE,
   START,
   STARTED,
   DOING,
   STOP,
   STOPPED
}
