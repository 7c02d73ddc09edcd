/*
 * Compares via ComparatorFactory.compareValues on boxed lastModified values; both arguments must
 * be File instances because both are cast.
 */
package app.feed;

import java.io.File;
import java.util.Comparator;

/**
 * Orders files by lastModified time, oldest first.
 */
public final class FileAgeComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparatorFactory.compareValues(Long.valueOf(((File) obj).lastModified()),
                Long.valueOf(((File) obj2).lastModified()));
    }
}
