/*
 * Single callback that receives a boolean visibility change.
 */
package app.feed;

public interface VisibilityListener {
    void onVisibilityChanged(boolean isVisible);
}
