package app.feed;

import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class TopOffsetAnimation extends Animation {
    public SmartRefreshView smartRefreshView;

    public TopOffsetAnimation(SmartRefreshView smartRefreshView) {
        this.smartRefreshView = smartRefreshView;
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation transformation) {
        int target;
        if (smartRefreshView.usingCustomStart) {
            target = smartRefreshView.spinnerOffsetEnd;
        } else {
            target = smartRefreshView.spinnerOffsetEnd - Math.abs(smartRefreshView.originalOffsetTop);
        }

        target = smartRefreshView.from + (int)((float)(target - smartRefreshView.from) * interpolatedTime);
        int currentTop = smartRefreshView.circleView.getTop();
        smartRefreshView.setTargetOffsetTopAndBottom(target - currentTop);
        smartRefreshView.spinner.setStartTrim(1.0F - interpolatedTime);
    }
}
