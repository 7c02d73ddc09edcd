package app.feed;

import java.util.Comparator;

public final class ModuleRankComparator<T> implements Comparator<InitModule> {

    @Override
    public final int compare(InitModule o1, InitModule o2) {
        // Orders modules by their type field, compared as boxed Integers.
        return ComparatorFactory.compareValues(Integer.valueOf(o1.type), Integer.valueOf(o2.type));
    }
}
