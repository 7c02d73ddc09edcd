/*
 * Static hub that keeps an activity's window brightness in step with system settings. It holds the
 * activity weakly, the main-thread handler both content observers run on, the cached brightness
 * mode and the shared BrightnessRefresher. scheduleBrightness records the activity and posts the
 * refresher, either at once or after a configured delay; the refresher then picks its path from
 * brightnessMode.
 */
package app.feed;

import Y.ARunnableS2S0100000_1;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.keva.Keva;

import java.lang.ref.WeakReference;

public final class BrightnessManager {
    public static WeakReference<Activity> currentActivity;
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
  public static final BrightnessObserver brightnessObserver = new BrightnessObserver(mainHandler);
    public static final BrightnessModeObserver modeObserver = new BrightnessModeObserver(mainHandler);
  /**
   * A setting of 20 gives 1.2; a setting of 0 gives 1.0.
   */
  public static final float scaleFactor = ((Number) OfflineModeKeySettingC.keySettingC.getValue()).intValue() / 100.0F + 1.0F;
    public static boolean isRegistered;
    public static int brightnessMode = -1;
    public static boolean brightnessChanged;
  public static final LazyValue kevaHolder = LazyFactory.create(ConstantArrayLookup.get(923));
    public static int state;
    public static boolean isInitialized;
    public static int lastMode = -1;
    public static float lastBrightness = -1.0f;
    public static final Runnable applyRunnable = BrightnessRefresher.INSTANCE;

    public static Keva getKeva() {
        return (Keva)kevaHolder.getValue();
    }

    public static void initBrightnessMode(Activity activity) {
            // The mode is read here only on API 21 and 22, and only while it still holds the unset
            // value -1.
            if(Build.VERSION.SDK_INT == 22 || Build.VERSION.SDK_INT == 21) {
                if(brightnessMode == -1) {
                    brightnessMode = BrightnessReader.getBrightnessMode(activity);
                }
            }

        }

    public static void postBrightnessTask(Activity activity) {
        mainHandler.post((Runnable)(new ARunnableS2S0100000_1(activity, 281)));
    }

    public static void scheduleBrightness(Activity activity) {
        currentActivity = new WeakReference<>(activity);
        if(BrightnessDelayConfig.getDelayMs() > 0L) {
            Handler handler = mainHandler;
            Runnable runnable = applyRunnable;
            // Dropping the pending copy first means a burst of changes within the delay yields a
            // single run.
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, BrightnessDelayConfig.getDelayMs());
        } else {
            mainHandler.post(applyRunnable);
        }

    }


}
