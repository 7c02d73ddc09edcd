package app.feed;

import android.view.animation.Animation;

public final class AnimationCallbackWrapper implements Animation.AnimationListener {
    public Animation.AnimationListener delegate;
    public ToggleState toggleState;

    public AnimationCallbackWrapper(ToggleState toggleState, Animation.AnimationListener delegate) {
        this.toggleState = toggleState;
        this.delegate = delegate;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        if (this.delegate != null) {
            this.delegate.onAnimationEnd(animation);
        }

        this.toggleState.setEnabledState(true);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        if (this.delegate != null) {
            this.delegate.onAnimationRepeat(animation);
        }

    }

    @Override
    public final void onAnimationStart(Animation animation) {
        if (this.delegate != null) {
            this.delegate.onAnimationStart(animation);
        }

    }
}
