package app.feed;

import java.util.EnumMap;
import java.util.Map;

/**
 * Plain stand-in for the hybrid monitor SDK's registry of container monitors: the monitor SDK is
 * not part of this tree, so no monitor is registered, lookups answer absent and reported values go
 * nowhere.
 */
public final class ContainerMonitorRegistry {
    public static final Map<ContainerType, ContainerMonitor> monitors = new EnumMap<>(ContainerType.class);

    private ContainerMonitorRegistry() {
    }

    public static ContainerMonitor getMonitor(SparkView sparkView) {
        return null;
    }

    public static void report(String containerId, String key) {
    }

    public static void report(String containerId, String key, Object value) {
    }
}
