package app.feed;

import android.content.Context;
import android.content.IntentFilter;
import android.os.BatteryManager;

public class BatteryManagerHolder {
    /* Cached vendor checks of the current reading (hardware, brand, oppo): 3 not checked yet, 1 match, 2 no match. */
    public static int levelThreshold = 3;
    public static int stateCode = 3;
    public static int intervalSeconds = 3;

    /* Cached Android BatteryManager instance. */
    public static volatile BatteryManager sBatteryManager;

    static {
        new IntentFilter("android.intent.action.BATTERY_CHANGED");
    }

    /* Returns the BatteryManager, initializing the cache with double-checked locking. */
    public static BatteryManager getBatteryManager(Context context) {
        if (sBatteryManager == null) {
            synchronized (BatteryManagerHolder.class) {
                // Check again so concurrent calls initialize only once.
                if (sBatteryManager == null) {
                    // "batterymanager" is Context.BATTERY_SERVICE.
                    sBatteryManager = (BatteryManager) context.getSystemService("batterymanager");
                }
            }
        }

        // If getSystemService returns null, nothing is cached and the next call tries again.
        // context is used only until a manager is cached.
        return sBatteryManager;
    }
}
