/*
 * Returns true only when "music_detail_pre_download" is exactly 1; the fallback 0 and any other
 * value mean off.
 */
package app.feed;

public final class MusicDetailPreDownloadConfig {
    public static final boolean isPreDownloadEnabled() {
        LayeredConfigManager.getInstance();
        return LayeredConfigManager.getInt(true, "music_detail_pre_download", 0) == 1;
    }
}
