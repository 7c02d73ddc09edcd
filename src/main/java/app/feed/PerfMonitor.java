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
    * The home feed page is in place: on a cold boot, its time since application attach joins the
    * boot's launch figures (reported with the first feed show).
    */
   public static void reportPoint() {
      DefaultServiceImpl tracer = ServiceHolder.instance;
      if (tracer.isColdBoot) {
         tracer.timestamps.put("cold_boot_start_to_feed_fragment", StartupStats.getElapsedSinceStart());
      }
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
