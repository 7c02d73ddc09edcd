/*
 * Callback that receives one text message per call; AccountSdk.logger holds one.
 */
package app.feed;

public interface AccountLogCallback {
    void onMessage(String message);
}
