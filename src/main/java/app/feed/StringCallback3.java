package app.feed;

/**
 * Single-method callback that receives one String result through onResult.
 */
public interface StringCallback3 {
    void onResult(String value);
}
