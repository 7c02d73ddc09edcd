package app.feed;

/**
 * Plain stand-in for the settings-server experiment that starts loading an upcoming feed ad
 * delayMs after the pager comes to rest. No experiment is served to this build and its key
 * appears nowhere, so it stays in its absent state: off, no configured delay.
 */
public final class AdLoadExperiment {
    public static boolean enabled;
    public static int delayMs;

    private AdLoadExperiment() {
    }
}
