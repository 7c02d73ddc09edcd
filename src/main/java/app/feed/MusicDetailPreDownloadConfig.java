package app.feed;

public final class MusicDetailPreDownloadConfig {
    public static final boolean isPreDownloadEnabled() {
        ConfigManager2.getInstance();
        // Only exactly 1 enables it; the default 0 keeps it off.
        return ConfigManager2.getInt(true, "music_detail_pre_download", 0) == 1;
    }
}
