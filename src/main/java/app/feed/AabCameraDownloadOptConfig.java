/*
 * Reports whether the "aab_camera_download_opti" integer is non-zero. Because 2 is passed as the
 * fallback, it reads as on when the value is unset.
 */
package app.feed;

public final class AabCameraDownloadOptConfig {
    public static final boolean isAabCameraDownloadOptEnabled() {
        LayeredConfigManager.getInstance();
        return LayeredConfigManager.getInt(true, "aab_camera_download_opti", 2) != 0;
    }
}
