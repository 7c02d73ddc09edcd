/*
 * Sets a window's brightness by reading the activity window's attributes, changing
 * screenBrightness and writing them back. The setAttributes call is what applies the change.
 */
package app.feed;

import androidx.fragment.app.FragmentActivity;
import android.view.Window;
import android.view.WindowManager;

public final class ScreenBrightnessUtils {
    public static void setWindowBrightness(float f, FragmentActivity activity) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.screenBrightness = f;
        window.setAttributes(layoutParams);
    }
}
