package app.feed;

/**
 * The app-wide side of the nearby-transfer video detail page: FeedDetailFragment calls onEnter()
 * when such a page is set up and onExit() when it is destroyed. Not to be confused with
 * NearbyTransferManager, which is one transfer session with one peer.
 */
public final class NearbyTransferPageLifecycle {
    public static final NearbyTransferPageLifecycle instance = new NearbyTransferPageLifecycle();

    private NearbyTransferPageLifecycle() {
    }

    /** Whether a nearby-transfer detail page is set up and not yet destroyed. */
    private boolean active;

    /** FeedDetailFragment: a nearby-transfer page is set up. */
    public void onEnter() {
        active = true;
    }

    /** FeedDetailFragment: that page is destroyed. */
    public void onExit() {
        active = false;
    }
}
