/*
 * Gives the camera retry count by passing camera_retry_count and 50 to SettingsManager.L and
 * returning the int it yields.
 */
package app.feed;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.ies.abmock.settings.SettingsKey;

//重试次数
@SettingsKey(L = "camera_retry_count")
public final class CameraRetryCountConfig {
    public static final int getCameraRetryCount() {
        SettingsManager.L();
        return SettingsManager.L("camera_retry_count", 50);
    }
}
