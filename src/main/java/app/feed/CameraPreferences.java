package app.feed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The camera's debug switches, kept in their own preferences file (e.g. "camera_feature", read by
 * CameraPreviewSurfaceCallback when debug settings are on).
 */
public final class CameraPreferences {
    private static volatile SharedPreferences preferences;

    private CameraPreferences() {
    }

    public static SharedPreferences get() {
        if (preferences == null) {
            synchronized (CameraPreferences.class) {
                if (preferences == null) {
                    preferences = AppContextHolder.application.getSharedPreferences("camera_preferences", Context.MODE_PRIVATE);
                }
            }
        }
        return preferences;
    }
}
