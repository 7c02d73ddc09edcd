package app.feed;

import kotlin.Lazy;
import kotlin.LazyKt;

/** How long the first feed request waits for the preloaded page, in seconds (0: no limit). */
public final class PreloadWaitConfig {
    private static final int DEFAULT_TIMEOUT_SECONDS = 5;

    public static final Lazy<Integer> timeoutSeconds = LazyKt.lazy(() -> DEFAULT_TIMEOUT_SECONDS);

    private PreloadWaitConfig() {
    }
}
