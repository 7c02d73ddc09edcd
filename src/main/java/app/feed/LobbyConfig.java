package app.feed;

/**
 * Switches of the login lobby set by its service: whether the lobby is enabled and whether it
 * runs in debug mode.
 */
public final class LobbyConfig {
    public static volatile boolean enabled;
    public static volatile boolean debugMode;

    private LobbyConfig() {
    }
}
