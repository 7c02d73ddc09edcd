package app.feed;

/**
 * The app-info text the host passes to the player as string setting 122; the player's loader gets
 * it as event 31207 once it has started.
 */
public final class PlayerAppInfo {
    public volatile String value;
}
