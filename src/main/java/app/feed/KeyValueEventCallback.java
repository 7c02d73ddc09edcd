/*
 * Callback that receives one KeyValuePair result through onResult.
 */
package app.feed;

public interface KeyValueEventCallback {
    void onResult(KeyValuePair keyValuePair);
}
