/*
 * Callback that receives one named result from a guide view.
 */
package app.feed;

public interface GuideViewEventCallback {
    void onResult(String name);
}
