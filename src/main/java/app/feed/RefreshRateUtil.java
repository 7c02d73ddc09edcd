/*
 * Holds the display refresh rate and the matching frame interval in ms; the rate is snapped to 60,
 * 90 or 120 Hz when it is close. The static block reads the default display once from the
 * application context and falls back to 60 Hz below API 23 or without a context. updateRefreshRate
 * reads the rate again from an activity's window. SceneStats sizes its buckets from refreshRate.
 */
package app.feed;

import Y.ACallableS1S0000000_1;
import Y.AwS2S0000000_1;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.view.Display;
import android.view.WindowManager;

public final class RefreshRateUtil {
   public static int refreshRate;
   public static float frameIntervalMs;

   static {
      Context context = AppEnvironmentHolder.application;

      if(Build.VERSION.SDK_INT >= 23 && context != null) {
         Display display = ((WindowManager)context.getSystemService("window")).getDefaultDisplay();
         float currentRate = display.getRefreshRate();
         float maxRate = 0.0F;
         Display.Mode[] modes = display.getSupportedModes();

         for(Display.Mode mode : modes) {
            float modeRate = mode.getRefreshRate();
            if(modeRate > maxRate) {
               maxRate = modeRate;
            }
         }

         refreshRate = snapRefreshRate(currentRate);
         // For example, 59.94 Hz snaps to 60, giving about 16.67 ms, while a 144 Hz display keeps
         // 144 and gets about 6.94 ms.
         frameIntervalMs = 1000.0F / (float)refreshRate;
         if(Thread.currentThread() != Looper.getMainLooper().getThread()) {
            TaskExecutor.execute(new ACallableS1S0000000_1(3), TaskExecutor.executor, null);
         } else {
            ActivityTracker.foregroundObservers.add(new AwS2S0000000_1(3));
         }
      } else {
         refreshRate = 60;
         frameIntervalMs = 1000.0F / 60;
      }

   }

   // Rounds a measured rate to 60, 90 or 120 Hz when it lies close to one of them.
   public static int snapRefreshRate(float rate) {
      // The tolerance is under 5.1 Hz on each side, so 96 Hz matches nothing and is truncated to
      // 96.
      if(Math.abs(rate - 60.0F) < 5.1F) {
         return 60;
      }
      if(Math.abs(rate - 90.0F) < 5.1F) {
         return 90;
      }
      if(Math.abs(rate - 120.0F) < 5.1F) {
         return 120;
      }
      return (int)rate;
   }

   public static void updateRefreshRate(Activity activity) {
      if(activity == null) {
         return;
      }

      refreshRate = snapRefreshRate(activity.getWindowManager().getDefaultDisplay().getRefreshRate());
      frameIntervalMs = 1000.0F / (float)refreshRate;
   }
}
