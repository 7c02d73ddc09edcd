package app.feed;

/**
 * Tells a reused view from a preloaded one by its lifecycle status: a view that got past
 * "created" has already shown a page, so taking it is a reuse.
 */
public final class ViewStateChecker {
    private ViewStateChecker() {
    }

    public static boolean check(Integer status) {
        return status != null && status != BridgeContext.LIFECYCLE_CREATED;
    }
}
