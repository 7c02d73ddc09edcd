package app.feed;

public final class TabHeightUtils {

    /**
     * 获取 Tab 高度
     */
    public static int getTabHeight() {
        // The height depends only on VideoVisibilityModeFeatureFlags.enabled, which is read on every call.
        if (VideoVisibilityModeFeatureFlags.enabled) {
            return 42;
        } else {
            return 49;
        }
    }

    /** The tab height in pixels. */
    public static int getTabHeightPx() {
        return BoxedDpConverter.toPx(getTabHeight());
    }
}
