/*
 * A Serializable type with a shared companion; each construction requests a lazy value and
 * discards it.
 */
package app.feed;

import java.io.Serializable;

public final class SerializableHolder implements Serializable {
    public static final SerialCompanion Companion = new SerialCompanion((byte) 0);

    public SerializableHolder() {
        LazyFactory.lazy(IndexedLazyValueTable.get(146));
    }
}
