package app.feed;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Sorts a list in place, stable for equal elements.
 */
public final class ListSorter {
    private ListSorter() {
    }

    public static <T> void sort(List<T> list, Comparator<? super T> comparator) {
        if (list.size() > 1) {
            Collections.sort(list, comparator);
        }
    }

    public static <T> void sortItems(List<T> list, Comparator<? super T> comparator) {
        sort(list, comparator);
    }

    public static <T> void sortWith(List<T> list, Comparator<? super T> comparator) {
        sort(list, comparator);
    }

    /** Natural order; the elements must be Comparable. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void sortList(List list) {
        Collections.sort(list);
    }

    /** Reverse natural order; the elements must be Comparable. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void descendingSort(List list) {
        Collections.sort(list, Collections.reverseOrder());
    }
}
