package app.feed;

/**
 * The home activity's side of the system launch monitor: a pause before the launch is reported
 * ends the system_launch stage with is_pause "true".
 */
public final class BootTimeState2 {
    private static final BootTimeState2 INSTANCE = new BootTimeState2();

    private BootTimeState2() {
    }

    public static BootTimeState2 get() {
        return INSTANCE;
    }

    public void onPause() {
        MonitorManager.onSystemLaunch("true");
    }
}
