/*
 * Content observer that, on each change, rereads the system brightness mode and then schedules a
 * refresh for its weakly held activity.
 */
package app.feed;

import android.app.Activity;
import android.database.ContentObserver;
import android.os.Handler;

import java.lang.ref.WeakReference;

public final class BrightnessModeObserver extends ContentObserver {

      public WeakReference<Activity> activityRef;

      public BrightnessModeObserver(Handler handler) {
          super(handler);
      }

      @Override
      public final void onChange(boolean selfChange) {
          super.onChange(selfChange);
          WeakReference<Activity> ref = this.activityRef;
          if(ref != null) {
              Activity activity = ref.get();
              if(activity != null) {

                  // Stored before scheduling so BrightnessRefresher reads the new mode.
                  BrightnessManager.brightnessMode = BrightnessReader.getBrightnessMode(activity);
                  BrightnessManager.scheduleBrightness(activity);
              }
          }

      }
  }
