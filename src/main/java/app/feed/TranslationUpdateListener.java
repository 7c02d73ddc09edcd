/*
 * On each animation frame, moves the fragment's root view down by the animated fraction times a
 * fixed pixel offset.
 */
package app.feed;

import android.animation.ValueAnimator;
import android.view.View;

import java.util.Objects;

public final class TranslationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    // field: holder : MediaAlbumFragment
    public MediaAlbumFragment holder;
    // field: offset : int
    public int offset;

    public TranslationUpdateListener(MediaAlbumFragment holder, int offset) {
        this.holder = holder;
        this.offset = offset;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        View rootView = holder.rootView;
        Object animatedValue = animator.getAnimatedValue();
        Objects.requireNonNull(animatedValue, "");
        // The animator must produce Float values. For example, 0.5 with offset 200 places the view
        // 100 pixels down.
        float factor = (float) animatedValue;
        rootView.setTranslationY(factor * (float) this.offset);
    }
}
