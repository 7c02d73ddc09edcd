package app.feed;

/**
 * Supplies the NetworkClient used as player configuration.
 */
public interface PlayerConfigProvider2 {
   NetworkClient getConfig();
}
