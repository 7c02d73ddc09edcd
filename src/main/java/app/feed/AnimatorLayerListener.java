/*
 * Draws a view on a hardware layer only while an animator runs. The layer is enabled at start and
 * reset to none at end, and then the listener removes itself from the animator so it fires for one
 * run.
 */
package app.feed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class AnimatorLayerListener extends AnimatorListenerAdapter {
    public final View view;

    public AnimatorLayerListener(View view) {
        this.view = view;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        this.view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.view.setLayerType(View.LAYER_TYPE_NONE, null);
        animator.removeListener(this);
    }
}
