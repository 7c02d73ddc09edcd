package app.feed;

/**
 * Immutable layout values. Pass arguments in constructor order, which differs from the field order
 * below.
 */
public final class LayoutConfig {
    public final float alpha;
    public final int columns;
    public final int height;
    public final int marginEnd;
    public final int marginStart;
    public final int paddingBottom;
    public final int paddingTop;
    public final int spacing;
    public final int textSize;
    public final int width;

    public LayoutConfig(int marginStart, int marginEnd, float alpha, int width, int height, int paddingTop, int paddingBottom, int textSize, int columns, int spacing) {
        this.marginStart = marginStart;
        this.marginEnd = marginEnd;
        this.alpha = alpha;
        this.width = width;
        this.height = height;
        this.paddingTop = paddingTop;
        this.paddingBottom = paddingBottom;
        this.textSize = textSize;
        this.columns = columns;
        this.spacing = spacing;
    }
}
