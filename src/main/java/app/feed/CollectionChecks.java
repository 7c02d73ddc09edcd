package app.feed;

/** Checks used while walking collections (see CollectionUtils). */
public final class CollectionChecks {
    public static boolean contains(Iterable<?> iterable, Object element) {
        return CollectionUtils.contains(iterable, element);
    }

    public static void throwIndexOverflow() {
        CollectionUtils.throwIndexOverflow();
    }
}
