package app.feed;

import android.animation.AnimatorListenerAdapter;

/**
 * What the feed card asks of its description part (DescriptionView): the listener of its
 * expand/collapse animation, its text frame's layer type, a marketplace anchor refresh, and the
 * show/click counts of an ad description.
 */
public interface DescriptionViewCallbacks {

    void setAnimatorListener(AnimatorListenerAdapter listener);

    void applyLayerType();

    void onMarketplaceUpdate();

    void onDescriptionShow();

    void onDescriptionClick();
}
