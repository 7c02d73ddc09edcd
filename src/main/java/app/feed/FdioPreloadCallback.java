/*
 * Preload callback; StartUpFdioStopTask invokes onFinish with its success flag.
 */
package app.feed;

public interface FdioPreloadCallback {
    void onPreload(String name, boolean value);

    void onFinish(boolean success);
}
