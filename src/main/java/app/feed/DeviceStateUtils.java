/*
 * Static helpers that read device power state: power-save mode as 1, 0 or -1, battery capacity
 * through BatteryManager, and a receiver registration that passes no receiver. Each reader returns
 * its fallback (-1 or 0) on a null context, a missing service or an exception.
 */
package app.feed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.PowerManager;

import com.bytedance.sysoptimizer.ReceiverRegisterCrashOptimizer;

import java.lang.reflect.Method;

public final class DeviceStateUtils {

    public static Method batteryPropertyMethod;

    public static Class<?> receiverClass;

    public static Method receiverRegisterMethod;

    public static Class<?> receiverOptimizerClass;

    public static Method sysoptUnregisterMethod;

    public static Method sysoptRegisterMethod;

    public static Class<?> sysoptCheckClass;

    public static Method sysoptCheckMethod;

    /**
     * 判断当前设备是否处于省电模式
     */
    public static int getPowerSaveState(Context context) {
        // -1 means unknown: a null context, no PowerManager, or an exception. Otherwise the result
        // is 1 in power-save mode and 0 outside it.
        int powerSaveState = -1;
        if (context == null) {
            return powerSaveState;
        }

        try {
            PowerManager systemService = (PowerManager) context.getSystemService("power");
            if (systemService != null) {
                if (systemService.isPowerSaveMode()) {
                    powerSaveState = 1;
                } else {
                    powerSaveState = 0;
                }
            }
        } catch (Exception e) {
        }

        return powerSaveState;
    }

    public static Intent registerReceiverSafely(Context context, IntentFilter intentFilter) {
        try {
            // A null receiver registers nothing and only returns the current sticky Intent
            // matching the filter. On failure it takes the same crash-optimizer retry as
            // AudioRouteMonitor.registerReceiverSafely.
            return context.registerReceiver(null, intentFilter);
        } catch (Exception e) {
            if (ReceiverRegisterCrashOptimizer.fixedOpen()) {
                return ReceiverRegisterCrashOptimizer.registerReceiver(null, intentFilter);
            }
            throw e;
        }
    }

    /**
     * 获取电池的当前容量
     */
    public static int getBatteryCapacity(Context context) {
        // 0 is also the result for a null context, a missing BatteryManager or any Throwable, so
        // callers cannot tell it apart from a real reading of 0.
        int result = 0;
        if (context == null) {
            return result;
        }
        try {
            BatteryManager batteryManager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
            if (batteryManager != null) {
                result = batteryManager.getIntProperty(4);
            }
        } catch (Throwable e) {
        }

        return result;
    }

}
