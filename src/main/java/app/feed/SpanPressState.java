package app.feed;

import android.text.style.ClickableSpan;

/** The link span pressed by the current touch of a LinkTextView, with its text and character offset. */
public final class SpanPressState {
    public final ClickableSpan span;
    public final CharSequence text;
    public final int offset;

    public SpanPressState(ClickableSpan span, CharSequence text, int offset) {
        this.span = span;
        this.text = text;
        this.offset = offset;
    }
}
