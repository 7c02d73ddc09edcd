package app.feed;

import android.text.Editable;
import android.text.NoCopySpan;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

/**
 * Builds the edit text's Editable with the given watcher spans already attached over the whole
 * text. NoCopySpans are not carried over when the text is replaced, so each new Editable gets them
 * again here.
 */
public final class SpanArrayProvider extends Editable.Factory {
    public final NoCopySpan[] spans;

    public SpanArrayProvider(NoCopySpan[] spans) {
        this.spans = spans;
    }

    @Override
    public Editable newEditable(CharSequence source) {
        SpannableStringBuilder editable = new SpannableStringBuilder(source);
        for (NoCopySpan span : spans) {
            // Inclusive at both ends, so the span keeps covering text typed at either edge.
            editable.setSpan(span, 0, source.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return editable;
    }
}
