package app.feed;

public final class VideoBitrateCategoryIndex {

    /**
     * Index into video_bitrate_category, defaulting to 0, the first entry.
     */
    public static final int getBitrateCategoryIndex() {
        ConfigManager2.getInstance();
        return ConfigManager2.getInt(true, "video_bitrate_category_index", 0);
    }

}
