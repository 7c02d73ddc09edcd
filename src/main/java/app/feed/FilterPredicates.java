package app.feed;

import android.text.InputFilter;

import kotlin.jvm.functions.Function1;

/**
 * Input-filter predicates by number: each index is the test one caller passes to a filter step.
 */
public final class FilterPredicates implements Function1<InputFilter, Boolean> {
    public final int index;

    public FilterPredicates(int index) {
        this.index = index;
    }

    public static FilterPredicates getEntry(int index) {
        return new FilterPredicates(index);
    }

    @Override
    public Boolean invoke(InputFilter filter) {
        switch (index) {
            case 0:
                // EditTextUtils.setMaxLength: keeps every filter but an old length filter, which
                // the new one replaces.
                return !(filter instanceof InputFilter.LengthFilter);
            default:
                throw new IllegalArgumentException("no predicate " + index);
        }
    }
}
