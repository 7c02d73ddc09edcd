package app.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Pull-to-refresh container: a spinner circle that slides down from above the content, scales in
 * and out, and tells the refresh listener when it settles in the refreshing position.
 */
public class SmartRefreshView extends FrameLayout {
    private static final int CIRCLE_DIAMETER_DP = 40;
    private static final int SPINNER_OFFSET_END_DP = 64;
    private static final int SCALE_DOWN_DURATION = 150;

    public final ImageView circleView;
    public final SpinnerDrawable spinner;
    public PageStateListener indicator;
    public RefreshAction refreshListener;
    public boolean refreshing;
    /** Whether reaching the refreshing position calls the refresh listener. */
    public boolean notifyRefresh;
    public boolean usingCustomStart;
    /** Where the circle starts its current slide. */
    public int from;
    public int originalOffsetTop;
    public int currentTargetOffsetTop;
    public int spinnerOffsetEnd;

    public SmartRefreshView(Context context) {
        this(context, null);
    }

    public SmartRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        int diameter = (int) (CIRCLE_DIAMETER_DP * density);
        spinnerOffsetEnd = (int) (SPINNER_OFFSET_END_DP * density);
        originalOffsetTop = -diameter;
        currentTargetOffsetTop = -diameter;
        circleView = new ImageView(context);
        spinner = new SpinnerDrawable(context, this);
        circleView.setImageDrawable(spinner);
        circleView.setVisibility(View.GONE);
        addView(circleView, new LayoutParams(diameter, diameter, android.view.Gravity.CENTER_HORIZONTAL));
    }

    /** Keeps the circle where the slides left it; a plain layout would put it back at the top. */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        circleView.offsetTopAndBottom(currentTargetOffsetTop - circleView.getTop());
    }

    /** Puts the circle back above the content, hidden and stopped. */
    public void reset() {
        circleView.clearAnimation();
        spinner.stop();
        circleView.setVisibility(View.GONE);
        spinner.setAlpha(255);
        setAnimationProgress(0f);
        setTargetOffsetTopAndBottom(originalOffsetTop - currentTargetOffsetTop);
        currentTargetOffsetTop = circleView.getTop();
    }

    /** Scales the circle; 0 is invisible, 1 full size. */
    public void setAnimationProgress(float progress) {
        circleView.setScaleX(progress);
        circleView.setScaleY(progress);
    }

    /** Slides the circle from {@link #from} back toward its start; 1 is fully back. */
    public void moveToStart(float interpolatedTime) {
        int targetTop = from + (int) ((originalOffsetTop - from) * interpolatedTime);
        setTargetOffsetTopAndBottom(targetTop - circleView.getTop());
    }

    public void setTargetOffsetTopAndBottom(int offset) {
        circleView.bringToFront();
        circleView.offsetTopAndBottom(offset);
        currentTargetOffsetTop = circleView.getTop();
    }

    /** Shrinks the circle away; listener, when given, hears the animation. */
    public void startScaleDownAnimation(Animation.AnimationListener listener) {
        Animation animation = new ReverseProgressAnimation(this);
        animation.setDuration(SCALE_DOWN_DURATION);
        animation.setAnimationListener(listener);
        circleView.clearAnimation();
        circleView.startAnimation(animation);
    }
}
