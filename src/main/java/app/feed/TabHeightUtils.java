package app.feed;

public final class TabHeightUtils {

    /**
     * 获取 Tab 高度
     */
    public static int getTabHeight() {
        // The height depends only on FeatureFlags2.enabled, which is read on every call.
        if (FeatureFlags2.enabled) {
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
