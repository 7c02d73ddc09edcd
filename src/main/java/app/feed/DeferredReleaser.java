package app.feed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Releases controllers on the main thread one turn later, so a controller detached and attached
 * again within the same turn is not released (its pending release is cancelled).
 */
public final class DeferredReleaser {
    private static final DeferredReleaser INSTANCE = new DeferredReleaser();

    public final Set<DeferredReleasable> pendingReleasables = new LinkedHashSet<>();

    /** Releases everything still pending. */
    public final Runnable releaseRunnable = () -> {
        ArrayList<DeferredReleasable> pending = new ArrayList<>(pendingReleasables);
        pendingReleasables.clear();
        for (DeferredReleasable releasable : pending) {
            releasable.release();
        }
    };

    public static DeferredReleaser getInstance() {
        return INSTANCE;
    }

    public void cancelDeferredRelease(DeferredReleasable releasable) {
        pendingReleasables.remove(releasable);
    }
}
