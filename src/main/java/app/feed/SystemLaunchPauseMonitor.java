package app.feed;

/**
 * The home activity's side of the system launch monitor: a pause before the launch is reported
 * ends the system_launch stage with is_pause "true".
 */
public final class SystemLaunchPauseMonitor {
    private static final SystemLaunchPauseMonitor INSTANCE = new SystemLaunchPauseMonitor();

    private SystemLaunchPauseMonitor() {
    }

    public static SystemLaunchPauseMonitor get() {
        return INSTANCE;
    }

    public void onPause() {
        MonitorManager.onSystemLaunch("true");
    }
}
