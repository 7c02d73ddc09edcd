/*
 * Reads three ad-tracking SDK experiment values into static fields once, when the class is
 * initialized. The defaults are false for the optimize flag, 2000 for the load delay and false for
 * the background flag.
 */
package app.feed;

public final class AdTrackSdkExperiments {
    public static boolean optimizeLoadEnabled;
    public static int loadDelayMillis;
    public static boolean backgroundLoadEnabled;

    static {
        ABTestManager.getInstance();
        optimizeLoadEnabled = ABTestManager.getBoolean(true, "ad_track_sdk_load_optimize_experiment", false);

        ABTestManager.getInstance();
        loadDelayMillis = ABTestManager.getInt(true, "ad_track_sdk_load_delay_time_experiment", 2000);

        ABTestManager.getInstance();
        backgroundLoadEnabled = ABTestManager.getBoolean(true, "ad_track_sdk_load_background_experiment", false);
    }
}
