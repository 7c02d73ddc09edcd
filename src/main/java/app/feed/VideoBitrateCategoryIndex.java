/*
 * Reads the video_bitrate_category_index int (default 0), which both bitrate selectors use to
 * index the category list.
 */
package app.feed;

public final class VideoBitrateCategoryIndex {

    public static final int getBitrateCategoryIndex() {
        LayeredConfigManager.getInstance();
        return LayeredConfigManager.getInt(true, "video_bitrate_category_index", 0);
    }

}
