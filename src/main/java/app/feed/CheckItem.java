package app.feed;

/**
 * A sheet row of text led by a small marker that shows only when checked.
 */
public final class CheckItem {
    public final CharSequence text;
    public final boolean checked;

    public CheckItem(CharSequence text, boolean checked) {
        this.text = text;
        this.checked = checked;
    }
}
