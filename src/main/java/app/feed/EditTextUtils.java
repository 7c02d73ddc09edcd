/*
 * Sets a maximum input length on an EditText. A view with no filters gets just one LengthFilter.
 * Otherwise the rebuilt array replaces the old one, so the predicate decides which earlier filters
 * survive. A null view or a negative length leaves the view unchanged, while a length of 0 blocks
 * all input.
 */
package app.feed;

import android.text.InputFilter;
import android.widget.EditText;

import java.util.ArrayList;

import kotlin.collections.ArraysKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class EditTextUtils {
    public static final void setMaxLength(EditText editText, int maxLength) {
        if (editText != null && maxLength >= 0) {
            // existing filters that pass the predicate, followed by the new length filter
            editText.setFilters(editText.getFilters().length == 0
                    ? new InputFilter.LengthFilter[]{new InputFilter.LengthFilter(maxLength)}
                    : (InputFilter[]) new ArrayList(SequencesKt.toList(SequencesKt.flatten((Sequence) SequencesKt.sequenceOf(new Sequence[]{
                    SequencesKt.filter(ArraysKt.asSequence(editText.getFilters()), FilterPredicates.getEntry(0)),
                    SequencesKt.sequenceOf(new Object[]{new InputFilter.LengthFilter(maxLength)})}))))
                    .toArray(new InputFilter[0]));
        }
    }
}
