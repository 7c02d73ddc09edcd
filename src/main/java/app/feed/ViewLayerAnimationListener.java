/*
 * Clears the view's layer type when an animation ends, then forwards the end to the wrapped
 * listener.
 */
package app.feed;

import android.os.Build;
import android.view.View;
import android.view.animation.Animation;

public final class ViewLayerAnimationListener extends AnimationListenerWrapper {
    public final View view;

    public ViewLayerAnimationListener(View view, Animation.AnimationListener listener) {
        super(listener);
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // When the view is attached, or on API 24 and above, the reset is posted to the view;
        // otherwise it is applied at once.
        if (view.isAttachedToWindow() || Build.VERSION.SDK_INT >= 24) {
            view.post(new LayerTypeResetTask(this));
        } else {
            view.setLayerType(View.LAYER_TYPE_NONE, null);
        }
        super.onAnimationEnd(animation);
    }
}
