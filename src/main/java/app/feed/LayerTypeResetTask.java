/*
 * Resets the listener's view to no layer when run; ViewLayerAnimationListener posts this to the
 * view at animation end so the reset is deferred.
 */
package app.feed;

import android.view.View;

public final class LayerTypeResetTask implements Runnable {
    public ViewLayerAnimationListener listener;

    public LayerTypeResetTask(ViewLayerAnimationListener viewLayerAnimationListener) {
        this.listener = viewLayerAnimationListener;
    }

    @Override
    public final void run() {
        this.listener.view.setLayerType(View.LAYER_TYPE_NONE, null);
    }
}
