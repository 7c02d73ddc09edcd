package app.feed;

/**
 * Receives the errors and warnings a page reports while it is set up and shown.
 */
public interface ConfigSource {
    void onError(String message);

    void onWarning(String message);
}
