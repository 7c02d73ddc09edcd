/*
 * When a height animation ends, stores state as the fragment's targetHeight and applies it as the
 * peek height. The final height is therefore set only once the animation has completed.
 */
package app.feed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class PanelAnimationEndListener extends AnimatorListenerAdapter {
    public HalfDialogFragment fragment;
    public int state;

    @Override
    public final void onAnimationEnd(Animator animator, boolean b) {
        super.onAnimationEnd(animator, b);
        HalfDialogFragment target = fragment;
        target.targetHeight = state;
        target.setPeekHeight(state);

    }

    public PanelAnimationEndListener(HalfDialogFragment fragment, int state) {
        this.fragment = fragment;
        this.state = state;
    }


}
