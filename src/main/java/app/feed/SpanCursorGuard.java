/*
 * Moves the selection over a PrefixSpan that ends exactly where the selection starts, using one
 * shared INSTANCE.
 */
package app.feed;

import android.text.Editable;
import android.text.Selection;

public final class SpanCursorGuard implements SpanDeleteHandler {
    public static final SpanCursorGuard INSTANCE = new SpanCursorGuard();

    @Override
    public final boolean handle(Editable editable) {
        int selectionStart = Selection.getSelectionStart(editable);
        int selectionEnd = Selection.getSelectionEnd(editable);
        Object[] spans = editable.getSpans(selectionStart, selectionEnd, PrefixSpan.class);
        Object target = null;
        // Only the first span, in getSpans order, whose end equals the selection start is taken;
        // spans that merely overlap the selection are ignored.
        for (Object span : spans) {
            if (editable.getSpanEnd(span) == selectionStart) {
                target = span;
                break;
            }
        }

        // A span ending at the selection start is selected whole;
        // only a collapsed selection counts as handled.
        boolean handled = false;
        if (target != null) {
            if (selectionStart == selectionEnd) {
                handled = true;
            }
            int start = editable.getSpanStart(target);
            int end = editable.getSpanEnd(target);
            // For example, a span 3..8 with the cursor at 8 selects 3..8 and returns true. A
            // selection 8..10 is also set to 3..8 but returns false, and with no matching span
            // nothing moves and the method returns false.
            Selection.setSelection(editable, start, end);
        }
        return handled;
    }
}
