/*
 * Animator listener that, when an animation ends, hides the presenter's hint text and sets a fixed
 * drawable as the scroll button's background; start, repeat and cancel do nothing.
 */
package app.feed;

import android.animation.Animator;
import android.view.View;

import com.zhiliaoapp.musically.tg.R;

public final class HideOnAnimationEnd implements Animator.AnimatorListener
{
    public AutoScrollPresenter presenter;
    
    public HideOnAnimationEnd(final AutoScrollPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Android still calls onAnimationEnd after a cancel, so a cancelled animation also hides the
     * hint.
     */
    @Override
    public void onAnimationCancel(final Animator animator) {
    }
    
    @Override
    public void onAnimationEnd(final Animator animator) {
        this.presenter.hintText.setVisibility(View.GONE);
        this.presenter.scrollButton.setBackground(this.presenter.itemView.getContext().getResources().getDrawable(R.drawable.a4x));
    }

    @Override
    public void onAnimationRepeat(final Animator animator) {
    }

    @Override
    public void onAnimationStart(final Animator animator) {
    }
}
