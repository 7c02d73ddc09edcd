package app.feed;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * The feed's swipe-up guide as the other pages ask about it; the guide itself is GuideExperiment
 * (its state kept under guideKey in guideStore). show is the same hint the feed shows when a page
 * settles (GuideExperiment.showSwipeHint, same arguments). Until the user has swiped once the guide
 * is enabled and not finished, and it holds back other popups; while its hint runs it is showing.
 */
public final class GuideStorage {
    private GuideStorage() {
    }

    public static void show(View rootView, ViewPager pager, boolean hasNext) {
        GuideExperiment.showSwipeHint(rootView, pager, hasNext);
    }

    /** The user has swiped once, so the guide was seen. */
    public static boolean isGuideShown() {
        return GuideExperiment.guideShown;
    }

    public static boolean isGuideFinished() {
        return GuideExperiment.guideShown;
    }

    public static boolean isGuideDisabled() {
        return !GuideExperiment.isGuideEnabled();
    }

    public static boolean isEnabled() {
        return GuideExperiment.isGuideEnabled();
    }

    public static boolean isShowing() {
        return GuideExperiment.isHintRunning();
    }

    /** Other popups wait until the guide is done. */
    public static boolean isBlocked() {
        return GuideExperiment.isGuideEnabled();
    }
}
