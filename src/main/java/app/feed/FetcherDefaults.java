package app.feed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The resource fetchers tried by default, in order: the gecko package, the built-in copy, the CDN. */
public final class FetcherDefaults {
    public static final List<String> sequence =
            Collections.unmodifiableList(Arrays.asList("gecko", "builtin", "cdn"));

    private FetcherDefaults() {
    }
}
