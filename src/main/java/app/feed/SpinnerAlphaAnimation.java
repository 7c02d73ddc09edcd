package app.feed;

import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class SpinnerAlphaAnimation extends Animation {
    public int endAlpha;
    public SmartRefreshView smartRefreshView;
    public int startAlpha;

    public SpinnerAlphaAnimation(SmartRefreshView smartRefreshView, int startAlpha, int endAlpha) {
        this.smartRefreshView = smartRefreshView;
        this.startAlpha = startAlpha;
        this.endAlpha = endAlpha;
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation transformation) {
        SpinnerDrawable spinner = smartRefreshView.spinner;
        int start = this.startAlpha;
        spinner.setAlpha((int)((float)start + (float)(this.endAlpha - start) * interpolatedTime));
    }
}
