package app.feed;

import java.util.Collections;
import java.util.List;

/**
 * The shared empty, unmodifiable list.
 */
public final class EmptyList {
    @SuppressWarnings("rawtypes")
    public static final List INSTANCE = Collections.EMPTY_LIST;
}
