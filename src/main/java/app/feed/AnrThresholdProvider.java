package app.feed;

/**
 * Config threshold of the ANR optimisation; 0 or less means the caller's built-in value.
 */
public final class AnrThresholdProvider {
    private AnrThresholdProvider() {
    }

    public static int threshold() {
        return LayeredConfigManager.getInt(false, "anr_delay_second", 0);
    }
}
