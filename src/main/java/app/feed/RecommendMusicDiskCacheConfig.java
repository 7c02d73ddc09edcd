/*
 * Reads "tools_recommend_music_panel_use_disk_cache_opt" once, when the class loads, and keeps it
 * in diskCacheMode, so later config changes are not seen. A non-zero value enables disk caching,
 * and 2 picks a second mode.
 */
package app.feed;

public final class RecommendMusicDiskCacheConfig {
	public static final int diskCacheMode;

	static {
        LayeredConfigManager.getInstance();
        diskCacheMode = LayeredConfigManager.getInt(true, "tools_recommend_music_panel_use_disk_cache_opt", 0);
	}

    public static final boolean isDiskCacheEnabled() {
        return diskCacheMode != 0;
    }
    
    public static final boolean isDiskCacheModeTwo() {
        return diskCacheMode == 2;
    }
}
