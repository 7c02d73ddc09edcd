package app.feed;

/** The view of an API client that callers need: whether it is connected. */
public interface ClientConnectionDelegate {
    boolean isConnected();
}
