/*
 * Declares a callback that receives an integer code and a text message.
 */
package app.feed;

public interface IntStringCallback {
    void onEvent(int code, String message);
}
