package app.feed;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * The shared empty, unmodifiable map. INSTANCE is itself the map, so it can be held as an
 * EmptyMap as well as a Map (PrefetchTaggingLynxCallback).
 */
@SuppressWarnings("rawtypes")
public final class EmptyMap extends AbstractMap implements Serializable {
    public static final EmptyMap INSTANCE = new EmptyMap();
    @SuppressWarnings("rawtypes")
    public static final Map instance = INSTANCE;
    @SuppressWarnings("rawtypes")
    public static final Map EMPTY = INSTANCE;

    private EmptyMap() {
    }

    @Override
    public Set entrySet() {
        return Collections.emptySet();
    }

    private Object readResolve() {
        return INSTANCE;
    }
}
