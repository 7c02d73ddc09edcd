package app.feed;

/** A sheet row: an icon (drawable resource, tinted like the text) followed by its text. */
public final class IconRowItem {
    public final int iconRes;
    public final CharSequence text;

    public IconRowItem(int iconRes, CharSequence text) {
        this.iconRes = iconRes;
        this.text = text;
    }
}
