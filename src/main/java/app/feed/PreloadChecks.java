package app.feed;

/** Checks of PooledPlayerItemController.prepare on the pending item it may rebind. */
public final class PreloadChecks {
    private PreloadChecks() {
    }

    /** A pending item that is there and reusable is rebound rather than rebuilt. */
    public static boolean canReuse(PlayerItem pending) {
        return pending != null && pending.isReusable();
    }
}
