package app.feed;

/**
 * The switch that moves the crash SDK and some experiment and dictionary tasks to the
 * app-background stage. Nothing in the app turns it on, so they keep their usual stages.
 */
public final class crashSdkConfig {
    public static volatile boolean enabled;

    private crashSdkConfig() {
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
