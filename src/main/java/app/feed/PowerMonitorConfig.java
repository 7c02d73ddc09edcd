package app.feed;

/** How the power monitor reports: off the main thread, and also while the app is in front. */
public class PowerMonitorConfig {
    public boolean asyncReport;
    public boolean monitorForeground;
}
