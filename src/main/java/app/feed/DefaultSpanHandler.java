package app.feed;

import android.text.Editable;
import android.text.Selection;

/**
 * The first delete-key handler of the post text area (TextAreaView.LD): the post prefix
 * (a {@link PrefixSpan}) is not cut in the middle. A delete with a collapsed cursor strictly
 * inside a prefix span is consumed and does nothing; a cursor at the span's end is left to
 * {@link SpanCursorGuard}, registered next.
 */
public final class DefaultSpanHandler implements SpanDeleteHandler {
    public static final DefaultSpanHandler INSTANCE = new DefaultSpanHandler();

    @Override
    public final boolean handle(Editable editable) {
        int selectionStart = Selection.getSelectionStart(editable);
        int selectionEnd = Selection.getSelectionEnd(editable);
        if (selectionStart != selectionEnd) {
            return false;
        }
        for (PrefixSpan span : editable.getSpans(selectionStart, selectionEnd, PrefixSpan.class)) {
            if (editable.getSpanStart(span) < selectionStart && selectionStart < editable.getSpanEnd(span)) {
                return true;
            }
        }
        return false;
    }
}
