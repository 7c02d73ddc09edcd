package app.feed;

/**
 * isEnabled is false here, so only subclasses that override it get onStart and onStop from
 * dispatch.
 */
public abstract class PerfMonitor {
   public static long startMs;
   public static long startThreadMs;
   public volatile boolean running;

   /**
    * Plain stand-in for the outside event log's launch figure of the home feed page being in place
    * (its time since application attach on a cold boot, sent with the first feed show): its name
    * appears nowhere in the tree, so nothing is logged.
    */
   public static void reportPoint() {
   }

   public void onStart(String scene) {
      this.running = true;
   }

   public boolean isEnabled() {
      return false;
   }

   public void onStop(String scene) {
      this.running = false;
   }
}
