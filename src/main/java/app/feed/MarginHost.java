package app.feed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The navigation bar of the ad pop-up web page: back and close go to its listener, and it slides
 * in and out by animating its bottom margin (shown, animating and the running animator track it).
 */
public class MarginHost extends FrameLayout {
    public NaviBarListener listener;
    public boolean shown;
    public boolean animating;
    public Animator animator;

    public MarginHost(Context context) {
        super(context);
    }

    public MarginHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarginHost(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setBottomMargin(int margin) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params instanceof MarginLayoutParams) {
            ((MarginLayoutParams) params).bottomMargin = margin;
            setLayoutParams(params);
        }
    }

    /** Slides the bar by animating its bottom margin from one offset to another, in pixels. */
    public void animateOffset(int from, int to) {
        ValueAnimator slide = ValueAnimator.ofInt(from, to);
        slide.addUpdateListener(update -> setBottomMargin((Integer) update.getAnimatedValue()));
        slide.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator finished) {
                animating = false;
            }
        });
        animator = slide;
        slide.start();
    }
}
