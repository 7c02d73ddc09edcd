package app.feed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.provider.Settings;

import java.util.ArrayList;

/**
 * Builds the real-time client info sent in the body of the recommend feed request: a snapshot of
 * the device state taken now, and the consumption sequence (empty: no played items are recorded).
 * A value that cannot be read is -1.
 */
public final class RecRequestFactory {
    private RecRequestFactory() {
    }

    public static RecRequestBody create() {
        Context context = AppEnvironmentHolder.application;
        float batteryPct = -1f;
        float batteryTemperature = -1f;
        boolean isCharge = false;
        Intent battery = DeviceStateUtils.registerReceiverSafely(context, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery != null) {
            int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            if (level >= 0 && scale > 0) {
                batteryPct = level * 100f / scale;
            }
            int status = battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            isCharge = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
            // Reported in tenths of a degree Celsius.
            int temperature = battery.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1);
            if (temperature >= 0) {
                batteryTemperature = temperature / 10f;
            }
        }

        // Available memory in MB.
        float memAvail = -1f;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager != null) {
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);
            memAvail = memoryInfo.availMem / (1024f * 1024f);
        }

        // Brightness 0..1; -1 when the setting cannot be read.
        int brightness = Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1);
        float screenBrightness = brightness >= 0 ? brightness / 255f : -1f;

        // Apps cannot read the CPU load since API 26, so cpu_usage is always -1.
        SingularFeatures device = new SingularFeatures(batteryPct, isCharge, memAvail, -1f, batteryTemperature,
                DataSaverManager.isDataSaverMode(), CrashNetworkUtils.getNetworkType(),
                context.getResources().getConfiguration().fontScale, screenBrightness,
                AudioVolumeHelper.getCurrentVolume(context));
        return new RecRequestBody(new RecommendFeatureInfo(device, new SequentialFeatures(new ArrayList<>())));
    }
}
