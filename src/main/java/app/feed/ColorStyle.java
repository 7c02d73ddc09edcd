package app.feed;

/**
 * How one item is drawn: its index, size and padding in px, and its text and background colors
 * (null keeps the view's own).
 */
public final class ColorStyle {
    public int index;
    public int width;
    public int height;
    public int padding;
    public Integer textColor;
    public Integer backgroundColor;
}
