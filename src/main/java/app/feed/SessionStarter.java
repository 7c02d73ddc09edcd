package app.feed;

/**
 * Starts a play session; the player's message handler calls it when a session is due to start.
 */
public interface SessionStarter {
    void startSession();
}
