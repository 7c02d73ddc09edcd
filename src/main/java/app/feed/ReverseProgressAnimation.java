package app.feed;

import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class ReverseProgressAnimation extends Animation {
    public SmartRefreshView smartRefreshView;

    public ReverseProgressAnimation(SmartRefreshView smartRefreshView) {
        this.smartRefreshView = smartRefreshView;
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation transformation) {
        interpolatedTime = 1.0F - interpolatedTime;
        smartRefreshView.setAnimationProgress(interpolatedTime);
    }
}
