package app.feed;

/**
 * A description laid out for display: its text, the line limit, the width kept for the ellipsis
 * and, once styled, the spanned text to show.
 */
public final class RenderResult {
    public final CharSequence text;
    public int maxLines;
    public float ellipsisWidth;
    public CharSequence spanned;

    public RenderResult(CharSequence text) {
        this.text = text;
    }
}
