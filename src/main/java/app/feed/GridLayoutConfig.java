package app.feed;

/** Sizes of the four-column media grid, in pixels. itemWidth is 0 until GridItemWidthProvider computes it. */
public final class GridLayoutConfig {
    public static int itemWidth;
    /** Gap between two columns. */
    public static final int itemSpacing = 4;

    private GridLayoutConfig() {
    }
}
