/*
 * Snaps each moved selection edge out of a SelectionMarkerSpan it lands in. lastStart and lastEnd
 * hold the last position seen for each edge, so repeated notices at the same position are skipped.
 * Only the first marker span found is used, and the other edge is kept as is.
 */
package app.feed

import android.text.Selection
import android.text.SpanWatcher
import android.text.Spannable
import kotlin.math.abs

/**
 * Moves a selection edge that lands inside a [SelectionMarkerSpan] to the nearer edge of that span.
 */
open class SelectionSpanWatcher : SpanWatcher {
    private var lastStart = 0

    private var lastEnd = 0

    override fun onSpanAdded(text: Spannable?, what: Any?, start: Int, end: Int) {
    }

    override fun onSpanRemoved(text: Spannable?, what: Any?, start: Int, end: Int) {
    }

    override fun onSpanChanged(text: Spannable?, what: Any?, oldStart: Int, oldEnd: Int, newStart: Int, newEnd: Int) {
        // Example: a marker spanning 4..10 with the end moved to 6 gives distances 4 to the end
        // and 2 to the start, so the end snaps to 4; at 7 both are 3, and the tie goes to 10.
        if ((what == Selection.SELECTION_END) && (lastEnd != newStart)) {
            lastEnd = newStart
            text?.getSpans(newStart, newEnd, SelectionMarkerSpan::class.java)?.firstOrNull()?.let {
                val cs = text.getSpanStart(it)
                val ce = text.getSpanEnd(it)
                val index = if (abs((lastEnd - ce)) <= abs((lastEnd - cs))) {
                    ce
                } else {
                    cs
                }
                Selection.setSelection(text, Selection.getSelectionStart(text), index)
            }
        }

        // Handles the start edge the same way, keeping the current selection end.
        if ((what === Selection.SELECTION_START) && (lastStart != newStart)) {
            lastStart = newStart
            text?.getSpans(newStart, newEnd, SelectionMarkerSpan::class.java)?.firstOrNull()?.let {
                val ss = text.getSpanStart(it)
                val se = text.getSpanEnd(it)
                val index = if (abs((lastStart - se)) <= abs((lastStart - ss))) {
                    se
                } else {
                    ss
                }
                Selection.setSelection(text, index, Selection.getSelectionEnd(text))
            }
        }
    }
}
