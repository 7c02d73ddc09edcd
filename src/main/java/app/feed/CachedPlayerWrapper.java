package app.feed;

/** Wraps the curve or fallback player when the player cache is on; calls reach the wrapped player. */
public final class CachedPlayerWrapper {
    public final PlayerRequest player;

    public CachedPlayerWrapper(PlayerRequest player) {
        this.player = player;
    }
}
