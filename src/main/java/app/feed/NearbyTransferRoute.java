package app.feed;

/**
 * A detail feed opened from a nearby transfer: how many transferred videos are unread (-1 when the
 * page's extra could not be read).
 */
public final class NearbyTransferRoute {
    public final int unreadCount;

    public NearbyTransferRoute(int unreadCount) {
        this.unreadCount = unreadCount;
    }
}
