package app.feed;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.bytedance.keva.Keva;

/**
 * The swipe-up guide of the feed. Until the user has dragged the feed once (guideShown, kept in
 * guideStore under guideKey), the feed shows a swipe hint when a page settles; the drag itself
 * ends the guide: the feed calls showGuide, stores the key and sets guideShown.
 */
public final class GuideExperiment {
    public static final Keva guideStore = Keva.getRepo("feed_swipe_guide");
    public static final String guideKey = "swipe_up_guide_shown";
    public static boolean guideShown = guideStore.getBoolean(guideKey, false);
    /** The hint animation now running, if any. */
    private static ObjectAnimator hintAnimator;

    private GuideExperiment() {
    }

    /** The hint is offered only while the guide has not been completed. */
    public static boolean isGuideEnabled() {
        return !guideShown;
    }

    /**
     * Called when the user drags the feed: the swipe was learnt, so a hint still running on the
     * activity's pager is stopped and the pager put back in place.
     */
    public static void showGuide(Activity activity) {
        ObjectAnimator animator = hintAnimator;
        hintAnimator = null;
        if (activity == null || animator == null) {
            return;
        }
        animator.cancel();
        Object target = animator.getTarget();
        if (target instanceof View) {
            ((View) target).setTranslationY(0f);
        }
    }

    /** Whether the swipe hint animation is running now. */
    public static boolean isHintRunning() {
        ObjectAnimator animator = hintAnimator;
        return animator != null && animator.isRunning();
    }

    /**
     * Nudges the pager up and back once to show that the next video lies below. On the last page
     * there is nothing to swipe to, so no hint is shown.
     */
    public static void showSwipeHint(View rootView, ViewPager pager, boolean hasNext) {
        if (!hasNext || pager == null || guideShown) {
            return;
        }
        float distance = pager.getHeight() / 8f;
        ObjectAnimator animator = ObjectAnimator.ofFloat(pager, View.TRANSLATION_Y, 0f, -distance, 0f);
        animator.setDuration(800L);
        hintAnimator = animator;
        animator.start();
    }
}
