package app.feed;

public final class GridItemWidthProvider {
    // Width of one of four columns separated by three spacings; computed once.
    public static int getItemWidth() {
        // Zero means not yet computed. For example, a 1080 screen with spacing 4 gives (1080 - 12)
        // / 4 = 267.
        if (GridLayoutConfig.itemWidth == 0) {
            GridLayoutConfig.itemWidth = (ScreenUtils.getScreenWidth(PlayerKitAppContext.application) - GridLayoutConfig.itemSpacing * 3) / 4;
        }
        return GridLayoutConfig.itemWidth;
    }

    public static int getColumnWidth() {
        return getItemWidth();
    }
}
