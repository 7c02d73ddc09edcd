package app.feed;

/**
 * A sheet row with the sheet's label icon and a text. A primary row uses the sheet's main icon
 * and text colour; otherwise the alternative icon and the secondary colour.
 */
public final class IconLabelItem {
    public final boolean primary;
    public final CharSequence text;

    public IconLabelItem(boolean primary, CharSequence text) {
        this.primary = primary;
        this.text = text;
    }
}
