package app.feed;

/**
 * Single-method callback that receives a KeyValuePair result.
 */
public interface ResultCallback13 {
    void onResult(KeyValuePair keyValuePair);
}
