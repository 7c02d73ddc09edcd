package app.feed;

/**
 * Font families the text spans ask FontConfig for, besides the weights of FontWeightConfig. A family
 * with no font file registered gives no typeface, and the span keeps the paint's own.
 */
public final class FontFamily {
    /** The icon font of EllipsizeIconSpan. */
    public static final String ICON = "icon";
    /** The font of mention labels. */
    public static final String LABEL = "label";

    private FontFamily() {
    }
}
