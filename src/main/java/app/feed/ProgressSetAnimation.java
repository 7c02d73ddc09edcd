package app.feed;

import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class ProgressSetAnimation extends Animation {
    public SmartRefreshView smartRefreshView;

    public ProgressSetAnimation(SmartRefreshView smartRefreshView) {
        this.smartRefreshView = smartRefreshView;
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation transformation) {
        smartRefreshView.moveToStart(interpolatedTime);
    }
}
