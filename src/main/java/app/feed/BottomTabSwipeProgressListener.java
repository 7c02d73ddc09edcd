/*
 * Callback that receives a swipe progress value as a float.
 */
package app.feed;

public interface BottomTabSwipeProgressListener {
    void onProgress(float progress);
}
