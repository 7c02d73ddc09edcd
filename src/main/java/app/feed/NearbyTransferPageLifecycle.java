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

    /** FeedDetailFragment: a nearby-transfer page is set up. Does nothing more: nothing reads it. */
    public void onEnter() {
    }

    /** FeedDetailFragment: that page is destroyed. Does nothing more: nothing reads it. */
    public void onExit() {
    }
}
