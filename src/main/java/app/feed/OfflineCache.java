package app.feed;

/**
 * Where a feed video is kept offline: the offline list (OfflineAidStore's types) whose saved ids
 * hold it. A video found in one of them plays from the offline folder ("feed_cache_folder" in
 * AbsFeedFragment's play params); one found in none (null source) is played online.
 */
public final class OfflineCache {
    public static final String[] TYPES = {
            "nearby_share", "reuse_video_record", "reuse_video_record_in_offline", "silent_download", "history_video"};

    private OfflineCache() {
    }

    /** The first offline type whose saved id list holds the id, or null. */
    public static String getSource(String aid) {
        if (aid == null) {
            return null;
        }
        for (String type : TYPES) {
            if (StringListUtils.split(OfflineAidStore.loadAidsJson(type)).contains(aid)) {
                return type;
            }
        }
        return null;
    }

    public static boolean isFolderCache(String source) {
        return source != null;
    }
}
