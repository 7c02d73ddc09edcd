package app.feed;

import android.view.animation.Animation;

public final class RefreshAnimationEndListener implements Animation.AnimationListener {
    public SmartRefreshView smartRefreshView;

    public RefreshAnimationEndListener(SmartRefreshView smartRefreshView) {
        this.smartRefreshView = smartRefreshView;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        if (smartRefreshView.refreshing) {
            smartRefreshView.indicator.setActive(false);
            smartRefreshView.spinner.setAlpha(255);
            smartRefreshView.spinner.start();
            if (smartRefreshView.notifyRefresh && smartRefreshView.refreshListener != null) {
                smartRefreshView.refreshListener.run3job();
            }

            SmartRefreshView smartRefreshView = this.smartRefreshView;
            smartRefreshView.currentTargetOffsetTop = smartRefreshView.circleView.getTop();
        } else {
            smartRefreshView.reset();
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
