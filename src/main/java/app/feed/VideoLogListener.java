/*
 * Callback that receives a log entry as an integer code and a message.
 */
package app.feed;

public interface VideoLogListener {

    void onLog(int code, String message);
}
