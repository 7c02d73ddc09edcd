/*
 * Collects screen-brightness samples as JSON strings in brightnessRecords while enabled is true,
 * one per observer callback. stop unregisters the observer at most once.
 */
package app.feed;

import android.content.Context;
import android.database.ContentObserver;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public final class BrightnessMonitor {

    /**
     * Entries hold b, a fraction of 255, and t, wall-clock millis. A sample is still added at size
     * 100, so the list tops out at 101.
     */
    public final ArrayList<String> brightnessRecords = new ArrayList<>();

    public volatile boolean registered;
    public final ContentObserver observer = new BrightnessRecordObserver(this);

    public volatile boolean enabled = false;

    public final Context context;

    public BrightnessMonitor(Context context) {
        this.context = context.getApplicationContext();
    }

    public final void stop() {
        // Clearing registered first makes a second stop a no-op.
        if (registered && context != null) {
            registered = false;
            context.getContentResolver().unregisterContentObserver(observer);
        }
    }

    /**
     * 获取设置里面当前的屏幕亮度, 转化成浮点形式比例存储
     */
    public final void recordBrightness() {
        if (enabled && brightnessRecords.size() <= 100 && context != null) {
            int brightness = 0;
            HashMap hashMap = new HashMap();
            try {
                // If the setting is missing, the exception is printed and brightness stays 0, so a
                // 0.0 sample is still stored.
                brightness = Settings.System.getInt(context.getContentResolver(), "screen_brightness");
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
            }
            // Scales the setting by 255, e.g. 128 gives about 0.502.
            hashMap.put("b", Float.valueOf(((float) brightness) * 1.0f / 255.0f));
            hashMap.put("t", Long.valueOf(System.currentTimeMillis()));
            FlagUtils.add(this.brightnessRecords, new JSONObject(hashMap).toString());
        }
    }
}
