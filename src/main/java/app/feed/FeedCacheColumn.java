/*
 * Lists the feed cache table's columns with their SQLite type clauses; FeedCacheTable.createTable
 * walks values() in declaration order, so constant order is column order.
 */
package app.feed;

public enum FeedCacheColumn {
    /**
     * The aweme id is the primary key, so the table holds one row per item.
     */
    COLUMNS_AWEME_ID("aweme_id", "TEXT PRIMARY KEY NOT NULL"),
    COLUMNS_CACHE_TIME("cache_time", "INTEGER NOT NULL DEFAULT 0"),
    COLUMNS_AWEME_DATA("aweme_data", "TEXT"),
    COLUMNS_SOURCE_TYPE("source_type", "TEXT"),
    COLUMNS_HAS_VIDEO("has_video", "INTEGER NOT NULL DEFAULT 0"),
    COLUMNS_LOG_PB("log_pb", "TEXT"),
    COLUMNS_VIDEO_ID("video_id", "TEXT"),
    COLUMNS_VIDEO_FILE_ID("video_file_id", "TEXT"),
    COLUMNS_VIDEO_FILE_NAME("video_file_name", "TEXT"),
    COLUMNS_VIDEO_FILE_PATH("video_file_path", "TEXT"),
    COLUMNS_VIDEO_DOWNLOAD_PROGRESS("video_download_progress", "DOUBLE NOT NULL DEFAULT 0.0"),
    COLUMNS_USAGE_COUNT("usage_count", "INTEGER NOT NULL DEFAULT 0"),
    /**
     * Last constant; createTable strips the comma that follows it.
     */
    COLUMNS_AD_TOP_FEED_TTL("ad_top_feed_ttl", "INTEGER NOT NULL DEFAULT 0");

    public final String key;
    public final String type;

    private FeedCacheColumn(String key, String type) {
        this.key = key;
        this.type = type;
    }
}
