/*
 * Passes player visibility and lock changes to the feed fragment's lifecycle listener, and does
 * nothing when that listener is null.
 */
package app.feed;

public final class VideoStateListener implements FeedPlayerStateCallback {
    public AbsFeedFragment host;

    public VideoStateListener(AbsFeedFragment feedFragment) {
        this.host = feedFragment;
    }

    @Override
    public final void onResume() {
        // Visibility is forwarded only while the feed is active, but lock changes apply whatever
        // feedActive is.
        if (host.feedActive && host.lifecycleListener != null) {
            host.lifecycleListener.onVisible();
        }
    }

    @Override
    public final void onPause() {
        if (host.feedActive && host.lifecycleListener != null) {
            host.lifecycleListener.onHidden();
        }
    }

    @Override
    public final void lockPlayer() {
        if (host.lifecycleListener != null) {
            host.lifecycleListener.playerLocked = true;
        }
    }

    @Override
    public final void unlockPlayer() {
        if (host.lifecycleListener != null) {
            host.lifecycleListener.playerLocked = false;
        }
    }
}
