/*
 * Applies the smooth-monitoring part of a performance config. The upload flags go into
 * SmoothMonitorSwitchConfig's switch cache under "fps" and "fps_drop", the per-scene object
 * replaces sceneSwitches, and the fps flag also drives LooperLoggingFeatureGate.
 */
package app.feed;

import android.os.Looper;

import java.util.LinkedList;

import org.json.JSONObject;

public final class SmoothConfigParser {
    public static final Object lock;
    public static LinkedList<MonitorCallback> listeners;
    public static Boolean uploadEnabled;



    static {
        lock = new Object();
        SmoothConfigParser.listeners = new LinkedList<MonitorCallback>();
        SmoothConfigParser.uploadEnabled = false;
    }


    /**
     * Expects performance_modules.smooth to be present. Only a value of exactly 1 turns a flag on,
     * and a missing key counts as off. A missing scene_enable_upload sets sceneSwitches to null.
     */
    public static void applySmoothConfig(final JSONObject jsonObject) {
        final JSONObject optJSONObject = jsonObject.optJSONObject("performance_modules").optJSONObject("smooth");
        final boolean b = optJSONObject.optInt("enable_upload", 0) == 1;
        final boolean b2 = optJSONObject.optInt("drop_enable_upload", 0) == 1;
        // The gate is set to the inverse of the fps upload flag; when it then reports enabled, the
        // main looper's message logger is removed.
        LooperLoggingFeatureGate.enabled = !b;
        if (LooperLoggingFeatureGate.isEnabled()) {
            final Looper mainLooper = Looper.getMainLooper();
            LooperLoggingFeatureGate.isEnabled();
            mainLooper.setMessageLogging(null);
        }
        SmoothMonitorSwitchConfig.switchCache.put("fps", b);
        SmoothMonitorSwitchConfig.switchCache.put("fps_drop", b2);
        SmoothMonitorSwitchConfig.sceneSwitches = optJSONObject.optJSONObject("scene_enable_upload");
    }
}
