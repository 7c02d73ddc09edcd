package app.feed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.views.LineProgressFadeInEndListener;

/**
 * The thin loading line of a feed item, shown while its video buffers. The line (lineView, inside
 * overlayView) grows and fades over and over while loopAnimator runs 0..200. VideoProgressPresenter
 * drives the animators; this view holds them and the show/hide flags. Showing fades overlayView in,
 * then starts the loop (LineProgressFadeInEndListener); hiding fades the whole bar out, or hides it at once.
 * The lifecycle listener hears onStart when the bar turns visible and onStop when it turns hidden.
 */
public class ProgressHolder extends FrameLayout {
    public final View overlayView;
    public final View lineView;
    /** Moves the line with the loop's value: 0 is an empty, opaque line, 200 a full, clear one. */
    public final ValueAnimator.AnimatorUpdateListener loopUpdateListener;
    public ValueAnimator loopAnimator;
    public ObjectAnimator fadeInAnimator;
    public ObjectAnimator fadeOutAnimator;
    public LifecycleStateListener lifecycleListener;
    public boolean showing;
    public boolean hiding;
    /** Puts lineView on a hardware layer while the loop runs. */
    public boolean hardwareLayer;
    /** The ultra_pb_opt1_down_grade option as the presenter read it. */
    public boolean optOneEnabled;
    public boolean pendingRefresh;

    public ProgressHolder(Context context) {
        this(context, null);
    }

    public ProgressHolder(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressHolder(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        FrameLayout overlay = new FrameLayout(context);
        lineView = new View(context);
        lineView.setBackgroundColor(Color.WHITE);
        overlay.addView(lineView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(overlay, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        overlayView = overlay;
        loopUpdateListener = animation -> {
            float fraction = ((Number) animation.getAnimatedValue()).floatValue() / 200f;
            lineView.setScaleX(fraction);
            lineView.setAlpha(1f - fraction);
        };
    }

    /** Hides the bar at once, stopping the loop (the path without fades). */
    public final void hideNow() {
        showing = false;
        if (loopAnimator != null) {
            loopAnimator.cancel();
        }
        setVisibility(View.GONE);
    }

    /** Once the overlay has faded in, the loop starts (see LineProgressFadeInEndListener). */
    public static void setUpFadeIn(ProgressHolder bar) {
        bar.fadeInAnimator.addListener(new LineProgressFadeInEndListener(bar));
    }

    /** Undoes any partial fade-out of the bar, then fades the overlay in. */
    public static void startShowAnimation(ProgressHolder bar) {
        bar.setAlpha(1f);
        bar.fadeInAnimator.start();
    }

    @Override
    public void setVisibility(int visibility) {
        boolean wasVisible = getVisibility() == View.VISIBLE;
        super.setVisibility(visibility);
        boolean visible = visibility == View.VISIBLE;
        if (lifecycleListener == null || wasVisible == visible) {
            return;
        }
        if (visible) {
            lifecycleListener.onStart();
        } else {
            lifecycleListener.onStop();
        }
    }

    /**
     * Ends a fade-out: the loop stops, the bar is gone and its alpha is back to 1 for the next show.
     * A fade-out cancelled by a new show leaves the bar as it is.
     */
    public static final class FadeOutListener extends AnimatorListenerAdapter {
        public final ProgressHolder bar;
        private boolean cancelled;

        public FadeOutListener(ProgressHolder bar) {
            this.bar = bar;
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            cancelled = true;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            if (cancelled) {
                return;
            }
            if (bar.loopAnimator != null) {
                bar.loopAnimator.cancel();
            }
            bar.setVisibility(View.GONE);
            bar.setAlpha(1f);
        }
    }
}
