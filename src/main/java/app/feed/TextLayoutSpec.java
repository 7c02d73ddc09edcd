package app.feed;

/**
 * How a button's text is laid out: its width in pixels, the layout type and the font token;
 * -1 means unset.
 */
public final class TextLayoutSpec {
    public final int width;
    public final int type;
    public final int font;

    public TextLayoutSpec(int width, int type, int font) {
        this.width = width;
        this.type = type;
        this.font = font;
    }
}
