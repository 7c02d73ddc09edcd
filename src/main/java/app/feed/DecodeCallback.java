/*
 * Callback that is handed a decoded audio frame through onResult.
 */
package app.feed;

public interface DecodeCallback {
    void onResult(AudioFrame audioFrame);
}
