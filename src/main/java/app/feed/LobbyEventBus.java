package app.feed;

/**
 * The sign-in configuration the login lobby's events are delivered against, set at launch.
 */
public final class LobbyEventBus {
    public static volatile GoogleLoginConfig listener;

    private LobbyEventBus() {
    }
}
