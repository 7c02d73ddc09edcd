package app.feed;

/**
 * What a tux font code names, read as TuxTextView.setTuxFont reads it: the tens digit picks the
 * size (sp), the units digit the weight (1 regular, 2 semibold, 3 bold).
 */
public final class FontSpec {
    public final String fontFamily;
    public final int textSize;
    /** Line height in dp: the design's 1.3 times the text size. */
    public final float lineHeight;

    public FontSpec(int font) {
        this.fontFamily = FontRegistry.getFamily(font % 10, false);
        this.textSize = TuxTextView.FONT_SIZES_SP[(font / 10) % 10];
        this.lineHeight = textSize * 1.3f;
    }
}
