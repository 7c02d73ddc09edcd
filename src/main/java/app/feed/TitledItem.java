package app.feed;

/**
 * A sheet row with a title over a subtitle, led by a round bullet whose colour follows the style:
 * 0 normal, 1 active, 2 disabled.
 */
public final class TitledItem {
    public final int style;
    public final CharSequence title;
    public final CharSequence subtitle;

    public TitledItem(int style, CharSequence title, CharSequence subtitle) {
        this.style = style;
        this.title = title;
        this.subtitle = subtitle;
    }
}
