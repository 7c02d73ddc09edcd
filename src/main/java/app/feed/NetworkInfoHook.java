package app.feed;

import java.util.HashMap;
import java.util.Map;

/**
 * Switches of the cached active-network lookup, read from the config, and its report comparing the
 * system's answer with the cached one.
 */
public final class NetworkInfoHook {
    private NetworkInfoHook() {
    }

    public static boolean isEnabled() {
        return ConfigManager2.getBoolean(false, "network_info_hook_enabled", false);
    }

    public static boolean isCacheEnabled() {
        return ConfigManager2.getBoolean(false, "network_info_hook_cache", false);
    }

    public static boolean isCompareEnabled() {
        return ConfigManager2.getBoolean(false, "network_info_hook_compare", false);
    }

    public static void report(String event, String systemInfo, String cachedInfo) {
        Map<String, String> params = new HashMap<>();
        params.put("system_info", systemInfo);
        params.put("cached_info", cachedInfo);
        EventTracker3.logMap(event, params);
    }
}
