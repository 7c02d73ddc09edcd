package app.feed;

import java.util.HashMap;

/**
 * Switches of the cached active-network lookup and its report comparing the system's answer with
 * the cached one. The switches are plain stand-ins for settings-server switches: their keys appear
 * nowhere in the tree, so each answers its absent state (off).
 */
public final class NetworkInfoHook {
    private NetworkInfoHook() {
    }

    public static boolean isEnabled() {
        return false;
    }

    public static boolean isCacheEnabled() {
        return false;
    }

    public static boolean isCompareEnabled() {
        return false;
    }

    /**
     * Logs the event (cm_net_info) alone: the names the system's and the cached answer would go
     * under appear nowhere in the tree, so they are not sent.
     */
    public static void report(String event, String systemInfo, String cachedInfo) {
        AppLogEventTracker.logMap(event, new HashMap<>());
    }
}
