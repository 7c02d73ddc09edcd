package app.feed;

/** How the bubble over a seek bar draws its text: paddings, corner, colors and sizes in pixels. */
public final class BubbleTextAttribute {
    public int horizontalPadding;
    public int verticalPadding;
    public int cornerRadius;
    public int backgroundColor;
    public int textColor;
    public int spacing;
    public int strokeWidth;
    public int textSize;
    public int margin;
}
