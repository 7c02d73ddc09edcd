/*
 * Holds monitor settings per app id in a concurrent map, seeded at class load so the key default
 * maps to defaultSettings.
 */
package app.feed;

import java.util.concurrent.ConcurrentHashMap;

public final class ConfigRegistry {
    public static MonitorSettings defaultSettings = new DefaultMonitorSettings();
    public static ConcurrentHashMap<String, MonitorSettings> settingsByAppId;

    static {
        ConcurrentHashMap<String, MonitorSettings> map = new ConcurrentHashMap<>();
        settingsByAppId = map;
        map.put("default", defaultSettings);
    }
}
