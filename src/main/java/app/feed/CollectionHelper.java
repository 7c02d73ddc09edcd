package app.feed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/** Small list helpers of the feed and editing code. */
public final class CollectionHelper {
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static int sizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : defaultSize;
    }

    public static int collectionSizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return sizeOrDefault(iterable, defaultSize);
    }

    /** The first element; throws on an empty list. */
    public static <T> T first(List<T> list) {
        if (list.isEmpty()) {
            throw new java.util.NoSuchElementException("List is empty.");
        }
        return list.get(0);
    }

    /** A sorted copy of the strings. */
    public static List<String> toSortedList(Iterable<String> items) {
        List<String> sorted = new ArrayList<>();
        for (String item : items) {
            sorted.add(item);
        }
        Collections.sort(sorted);
        return sorted;
    }

    /** The strings joined with commas. */
    public static String join(Iterable<String> items) {
        return String.join(",", items);
    }
}
