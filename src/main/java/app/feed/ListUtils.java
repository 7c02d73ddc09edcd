package app.feed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The collection reads of CollectionReadUtils, plus an emptiness test and list builders.
 */
public final class ListUtils extends CollectionReadUtils {
    private ListUtils() {
    }

    /** True for a null or empty collection. */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static <T> T pickFirst(Iterable<? extends T> items) {
        return first(items);
    }

    /** The last part of a split tag name, e.g. "3" of tux-span-3. */
    public static <T> T parseIndex(List<? extends T> parts) {
        return last(parts);
    }

    /**
     * The items as a new list, as the copying reads of CollectionReadUtils give them; none for a null list
     * (a notice list may come without items). The list passed in is left as it is.
     */
    public static <T> List<T> process(Iterable<? extends T> items) {
        return items == null ? new ArrayList<>() : toList(items);
    }

    @SafeVarargs
    public static <T> ArrayList<T> asList(T... items) {
        return MutableListUtils.listOf(items);
    }

    @SafeVarargs
    public static <T> ArrayList<T> of(T... items) {
        return MutableListUtils.listOf(items);
    }

    @SafeVarargs
    public static <T> ArrayList<T> mutableListOf(T... items) {
        return MutableListUtils.listOf(items);
    }
}
