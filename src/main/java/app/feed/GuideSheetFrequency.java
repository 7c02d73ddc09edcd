/*
 * Reads the guide sheet frequency from layered config, with 0 as the default.
 */
package app.feed;

public final class GuideSheetFrequency {
    public static final int getGuideSheetFrequency() {
        LayeredConfigManager.getInstance();
        return LayeredConfigManager.getInt(true, "data_saver_guide_sheet_frequency", 0);
    }
}
