package app.feed;

import android.animation.AnimatorListenerAdapter;

/**
 * The listener of the 300 ms overshoot animation set up by AnchorLoadCallback 54. No call site
 * builds that callback, so what its end should do cannot be worked out; it only keeps the callback.
 */
public final class BounceAnimListener extends AnimatorListenerAdapter {
    public final AnchorLoadCallback callback;

    public BounceAnimListener(AnchorLoadCallback callback) {
        this.callback = callback;
    }
}
