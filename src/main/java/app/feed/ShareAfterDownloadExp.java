/*
 * Returns true only when share_after_download_config is exactly 1; the default 0 means off, and
 * the value is read on every call.
 */
package app.feed;

public final class ShareAfterDownloadExp {
    public static final boolean isShareAfterDownloadEnabled() {
        LayeredConfigManager.getInstance();
        int enabled = LayeredConfigManager.getInt(true, "share_after_download_config", 0);
        return enabled == 1;
    }
}
