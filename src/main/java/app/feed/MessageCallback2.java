package app.feed;

/**
 * Receives one text message. AccountSdk keeps one as its logger.
 */
public interface MessageCallback2 {
    void onMessage(String message);
}
