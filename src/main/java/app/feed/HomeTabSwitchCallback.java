/*
 * Callback with a single method that receives an int load progress value.
 */
package app.feed;

public interface HomeTabSwitchCallback {
    void onProgress(int loadProgress);
}
