package app.feed;

/**
 * Switches of the hybrid page monitor. customReportEnabled is set once custom reports are routed
 * to the SDK monitor.
 */
public final class HybridMonitorSettings {
    public static volatile boolean customReportEnabled;
}
