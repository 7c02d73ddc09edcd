package app.feed;

public final class AdForegroundObserver<T> implements ValueObserver {

   public static final AdForegroundObserver INSTANCE = new AdForegroundObserver<>();


   @Override
   public final void onChanged(Object value) {
      // True records the time; false resets the session once 1,800,000 ms (30 minutes) have passed
      // since then. No reset happens without a recorded time.
      if((Boolean)value) {
         if(AdSessionTracker.enabled) {
            AdSessionTracker.lastBackgroundTime = System.currentTimeMillis();
         }
         return;
      }
      if(AdSessionTracker.enabled) {
         long now = System.currentTimeMillis();
         Number lastTime = AdSessionTracker.lastBackgroundTime;
         // Reset the session after 30 minutes away
         if(lastTime != null && now - lastTime.longValue() >= 1800000L) {
            AdSessionTracker.reset();
         }
      }

   }
}
