package app.feed;

/**
 * Null-safe comparison of two comparable values, for the list comparators: null sorts before any
 * value, and two nulls are equal.
 */
public final class ComparatorFactory {
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static int compareValues(Comparable a, Comparable b) {
        if (a == b) {
            return 0;
        }
        if (a == null) {
            return -1;
        }
        if (b == null) {
            return 1;
        }
        return a.compareTo(b);
    }

    @SuppressWarnings("rawtypes")
    public static int compare(Comparable a, Comparable b) {
        return compareValues(a, b);
    }

    public static int compareInts(Integer a, Integer b) {
        return compareValues(a, b);
    }

    /**
     * Orders by the first selector's value, ties broken by the next one's, each compared as by
     * compareValues.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static <T> java.util.Comparator<T> create(kotlin.jvm.functions.Function1... selectors) {
        return (a, b) -> {
            for (kotlin.jvm.functions.Function1 selector : selectors) {
                int result = compareValues((Comparable) selector.invoke(a), (Comparable) selector.invoke(b));
                if (result != 0) {
                    return result;
                }
            }
            return 0;
        };
    }
}
