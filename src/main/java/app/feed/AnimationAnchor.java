package app.feed;

import android.view.View;

/**
 * The loading progress of a video holder that the feed's tab and page animations hold on to:
 * progressView holds the spinner (progressAnimator). progressShown says the video wants the
 * progress shown; progressState.hidden is set while an animation has it hidden. refreshProgress
 * and restore bring it back as the video wants it once the animation or drag is over, and
 * progressIndicator, when there is one, is told to redraw.
 */
public final class AnimationAnchor {
    /** Whether an animation has hidden the progress. */
    public static final class State {
        public boolean hidden;
    }

    /** An indicator drawn with the progress (a progress bar or dots) that can redraw itself. */
    public interface Indicator {
        void refreshIndicator();
    }

    public final View progressView;
    public final LoadingSpinner progressAnimator;
    public final State progressState = new State();
    public boolean progressShown;
    public Indicator progressIndicator;

    public AnimationAnchor(View progressView, LoadingSpinner progressAnimator) {
        this.progressView = progressView;
        this.progressAnimator = progressAnimator;
    }

    /** Ends an animation's hiding: the progress shows again if the video wants it, and redraws. */
    public void refreshProgress() {
        progressState.hidden = false;
        if (progressShown) {
            ActivityUtils.setViewVisibility(progressView, View.VISIBLE);
            progressAnimator.start();
        }
        if (progressIndicator != null) {
            progressIndicator.refreshIndicator();
        }
    }

    /** Puts the progress back as the video wants it: spinning when shown, stopped and gone when not. */
    public void restore() {
        progressState.hidden = false;
        if (progressShown) {
            ActivityUtils.setViewVisibility(progressView, View.VISIBLE);
            progressAnimator.start();
        } else {
            ActivityUtils.setViewVisibility(progressView, View.GONE);
            progressAnimator.reset();
        }
    }
}
