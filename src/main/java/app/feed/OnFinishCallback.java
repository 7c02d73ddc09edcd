/*
 * Single callback that VisibilityAnimListener runs when its animation ends.
 */
package app.feed;

public interface OnFinishCallback {
    void onFinished();
}
