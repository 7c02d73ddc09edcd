/*
 * Compares two spans of an Editable by their start offsets in that text.
 */
package app.feed;

import android.text.Editable;

import java.util.Comparator;

public final class SpanStartComparator<T> implements Comparator {
    public Editable editable;

    public SpanStartComparator(Editable editable) {
        this.editable = editable;
    }

    @Override
    public final int compare(Object first, Object second) {
        // getSpanStart gives -1 for a span not attached to the text, and that value takes part in
        // the comparison like any other.
        return ComparatorFactory.compareInts(Integer.valueOf(this.editable.getSpanStart(first)), Integer.valueOf(this.editable.getSpanStart(second)));
    }
}
