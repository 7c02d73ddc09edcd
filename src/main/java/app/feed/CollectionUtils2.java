package app.feed;

import java.util.Collection;

public final class CollectionUtils2 {
    public static <T> boolean isEmpty(Collection<T> collection) {
        return collection == null || collection.isEmpty();
    }
}
