/*
 * Applies each animated int array to the view's layout params as width and height, then sets the
 * params again so the view is laid out anew. The view must already have layout params.
 */
package app.feed;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

public final class VerifyWebViewSizeUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public VerifyWebView view;

    public VerifyWebViewSizeUpdateListener(VerifyWebView view) {
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Index 0 is the width and index 1 is the height, so the array needs at least two entries.
        int[] values = (int[]) animation.getAnimatedValue();
        params.width = values[0];
        params.height = values[1];
        view.setLayoutParams(params);
    }
}
