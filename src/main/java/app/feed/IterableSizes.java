package app.feed;

/**
 * Starting capacity for a list built from an iterable, under the name PopupActionMapper uses.
 */
public final class IterableSizes {
    public static int sizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return CollectionSizeHintUtils.sizeOrDefault(iterable, defaultSize);
    }
}
