package app.feed;

import android.text.Spanned;
import android.text.style.ClickableSpan;

/** A link span held down in a text view: the span, the text it is in, and the offset that was touched. */
public final class SpanPressState {
    public final ClickableSpan span;
    public final Spanned text;
    public final int offset;

    public SpanPressState(ClickableSpan span, Spanned text, int offset) {
        this.span = span;
        this.text = text;
        this.offset = offset;
    }
}
