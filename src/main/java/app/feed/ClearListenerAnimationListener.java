package app.feed;

import android.view.animation.Animation;

public final class ClearListenerAnimationListener implements Animation.AnimationListener {
    public SmartRefreshView smartRefreshView;

    public ClearListenerAnimationListener(SmartRefreshView smartRefreshView) {
        this.smartRefreshView = smartRefreshView;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        smartRefreshView.startScaleDownAnimation((Animation.AnimationListener)null);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
