/*
 * Reads the "camera_aab_downloading_strategy" integer, with 0 as the fallback, and derives two
 * checks from it. Any non-zero value enables downloading, and 3 picks one particular strategy that
 * also counts as enabled.
 */
package app.feed;

public final class CameraAabDownloadConfig {
    public static final int getDownloadStrategy() {
        LayeredConfigManager.getInstance();
        return LayeredConfigManager.getInt(true, "camera_aab_downloading_strategy", 0);
    }

    public static final boolean isDownloadEnabled() {
        return getDownloadStrategy() != 0;
    }

    public static final boolean isDownloadStrategyThree() {
        return getDownloadStrategy() == 3;
    }
}
