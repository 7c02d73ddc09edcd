package app.feed;

import android.text.NoCopySpan;
import android.text.Selection;
import android.text.SpanWatcher;
import android.text.Spannable;

/**
 * Watches the cursor of an edited text: a selection edge moved strictly inside a PrefixSpan is put
 * at that span's end, so a prefix is never split by the cursor.
 */
public final class CursorWatcherSpan implements SpanWatcher, NoCopySpan {

    @Override
    public void onSpanAdded(Spannable text, Object what, int start, int end) {
    }

    @Override
    public void onSpanRemoved(Spannable text, Object what, int start, int end) {
    }

    @Override
    public void onSpanChanged(Spannable text, Object what, int ostart, int oend, int nstart, int nend) {
        if (what != Selection.SELECTION_START && what != Selection.SELECTION_END) {
            return;
        }
        for (PrefixSpan span : text.getSpans(nstart, nstart, PrefixSpan.class)) {
            int spanStart = text.getSpanStart(span);
            int spanEnd = text.getSpanEnd(span);
            if (nstart > spanStart && nstart < spanEnd) {
                if (what == Selection.SELECTION_START) {
                    Selection.setSelection(text, spanEnd, Math.max(spanEnd, Selection.getSelectionEnd(text)));
                } else {
                    Selection.setSelection(text, Math.min(spanEnd, Selection.getSelectionStart(text)), spanEnd);
                }
                return;
            }
        }
    }
}
