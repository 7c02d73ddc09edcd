package app.feed;

import java.util.Collections;
import java.util.List;

/**
 * Shared defaults of resource loading: the url list a new ResourceRequest starts with (one shared,
 * empty, unmodifiable list, until the request gets its own) and whether new gecko channels load
 * with priority.
 */
public final class ExtraPaths {
    public static final List<String> defaultPaths = Collections.emptyList();

    public static boolean enabled;

    private ExtraPaths() {
    }
}
