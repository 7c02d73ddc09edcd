package app.feed;

/**
 * Whether a pooled player item can take a source (PooledPlayerItemController's pool lookups): it must still be
 * usable and built for the same player type.
 */
public final class SessionMatcher {
    private SessionMatcher() {
    }

    public static boolean matches(MediaSource source, PlayerItem item) {
        return source != null && item != null && !item.released && !item.detached
                && source.playerType == item.playerType;
    }
}
