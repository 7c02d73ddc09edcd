/*
 * Orders modules by ascending type, comparing them with Kotlin's compareValues on boxed Integers.
 */
package app.feed;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class ModuleRankComparator<T> implements Comparator<EditSession> {

    @Override
    public final int compare(EditSession o1, EditSession o2) {
        return ComparisonsKt.compareValues(Integer.valueOf(o1.type), Integer.valueOf(o2.type));
    }
}
