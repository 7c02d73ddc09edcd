// Stand-in for the outside SDK monitor library: hands out one monitor per app id.
package com.bytedance.framwork.core.sdkmonitor;

import java.util.concurrent.ConcurrentHashMap;

public final class SDKMonitorUtils {
    private static final ConcurrentHashMap<String, SDKMonitor> MONITORS = new ConcurrentHashMap<>();

    private SDKMonitorUtils() {
    }

    /** The monitor of this app id. */
    public static SDKMonitor L(String appId) {
        return MONITORS.computeIfAbsent(appId, SDKMonitor::new);
    }
}
