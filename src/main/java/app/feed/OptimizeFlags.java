package app.feed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Start-up flags of the hybrid kit's optimised launch. deferredReady is set once the deferred
 * (lazy) launch step has run; until then HybridKitInitTask runs it.
 */
public final class OptimizeFlags {
    public static final AtomicBoolean deferredReady = new AtomicBoolean(false);

    private OptimizeFlags() {
    }
}
