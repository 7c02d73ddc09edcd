package app;

import android.text.SpannableStringBuilder;

/**
 * One span of a text node's styled text, collected while the text is built and put on the text
 * afterwards: the span covers start..end with the given Spanned flags.
 */
public class InlineChild {
    public final int start;
    public final int end;
    public final Object span;
    public final int flags;

    public InlineChild(int start, int end, Object span, int flags) {
        this.start = start;
        this.end = end;
        this.span = span;
        this.flags = flags;
    }

    public void render(SpannableStringBuilder builder) {
        builder.setSpan(span, start, end, flags);
    }
}
