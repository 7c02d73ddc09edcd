package app.feed;

/**
 * Receives a string paired with a MapReader of values.
 */
public interface ResultListener {
    void onResult(String str, MapReader reader);
}
