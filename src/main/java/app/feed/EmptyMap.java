package app.feed;

import java.util.Collections;
import java.util.Map;

/**
 * The shared empty, unmodifiable map.
 */
public final class EmptyMap {
    @SuppressWarnings("rawtypes")
    public static final Map INSTANCE = Collections.EMPTY_MAP;
    @SuppressWarnings("rawtypes")
    public static final Map instance = INSTANCE;
    @SuppressWarnings("rawtypes")
    public static final Map EMPTY = INSTANCE;
}
