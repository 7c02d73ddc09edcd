/*
 * Answers whether smooth monitoring is switched on for a scene, using either the SmoothConfig
 * module or the values that SmoothConfigParser stores. smoothMonitor is read once at class load,
 * and the static block registers a listener with PerformanceModuleManager.
 */
package app.feed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public final class SmoothMonitorSwitchConfig {
    public static JSONObject sceneSwitches;



    public static Map<String, Boolean> switchCache = new ConcurrentHashMap<String, Boolean>();
    public static SmoothConfig smoothMonitor;

    static {
        SmoothMonitorSwitchConfig.smoothMonitor = (SmoothConfig) PerformanceModuleManager.getModule(MonitorType.SMOOTH);
        PerformanceModuleManager.addListener(LazyTable.get(161));
    }

    /**
     * When ToggleSettings is on, only the module decides, and no module means false. Otherwise a
     * scene listed in sceneSwitches is on only if its value is 1, and an unlisted scene falls back
     * to the cached "fps" flag, which is false if never set. E.g. with {"feed":1}, "feed" is on
     * and "search" follows "fps".
     */
    public static boolean isSwitchOn(final String s) {
        if (ToggleSettings.isEnabled()) {
            final SmoothConfig smoothConfig = SmoothMonitorSwitchConfig.smoothMonitor;
            if (smoothConfig != null) {
                return smoothConfig.isEnabledFor(s);
            }
            return false;
        }
        final JSONObject switches = SmoothMonitorSwitchConfig.sceneSwitches;
        if (switches != null && switches.has(s)) {
            final JSONObject currentSwitches = SmoothMonitorSwitchConfig.sceneSwitches;
            return currentSwitches != null && currentSwitches.optInt(s, 0) == 1;
        }
        final Boolean cached = SmoothMonitorSwitchConfig.switchCache.get("fps");
        if (cached != null) {
            return cached;
        }
        return false;
    }
}
