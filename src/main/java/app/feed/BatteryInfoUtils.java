package app.feed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Battery state for the bridge methods x.getBatteryInfo, x.registerBatteryChange and
 * x.unregisterBatteryChange: the registration they share, the receiver the page registers and
 * unregisters, and the map a battery broadcast is answered with.
 */
public final class BatteryInfoUtils {
    /**
     * The receiver x.registerBatteryChange registers for ACTION_BATTERY_CHANGED and
     * x.unregisterBatteryChange removes. The tree has no bridge event channel to push a change to
     * the page, so a broadcast is not passed on.
     */
    public static final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    };

    private BatteryInfoUtils() {
    }

    /**
     * Registers the receiver (null only reads the sticky broadcast) and returns the current sticky
     * intent, or null when there is none or the system refuses the registration.
     */
    public static Intent registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        try {
            return context.registerReceiver(receiver, filter);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * The battery state of an ACTION_BATTERY_CHANGED intent: the level in percent of the scale
     * (-1 when the extras are missing), whether it is charging (status 2 charging or 5 full, as
     * BatteryMonitor reads it).
     */
    public static Map<String, Object> toMap(Intent intent) {
        int level = intent.getIntExtra("level", -1);
        int scale = intent.getIntExtra("scale", -1);
        int status = intent.getIntExtra("status", -1);
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("batteryLevel", level >= 0 && scale > 0 ? level * 100 / scale : -1);
        map.put("isCharging", status == 2 || status == 5);
        return map;
    }
}
