package app.feed;

/**
 * isEnabled is false here, so only subclasses that override it get onStart and onStop from
 * dispatch.
 */
public abstract class PerfMonitor {
   public static long startMs;
   public static long startThreadMs;
   public volatile boolean running;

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
