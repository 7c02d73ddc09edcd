package app.feed;

import androidx.fragment.app.FragmentActivity;

import com.ss.android.ugc.aweme.HomePageServiceImpl;

/**
 * Tells PushCardController when its pendant must not stay shown: when no page is in front, or the
 * home tab is not the one shown. This is the first of BubbleStateManager's reasons for not showing
 * a bubble ("not_in_main_tab"); PushCardController checks the next one (isHomeLoaded) itself.
 */
public final class PendantGuard {
    private PendantGuard() {
    }

    /** The page in front, or null. */
    public static FragmentActivity currentState() {
        return TopActivityHelper.getTopPage();
    }

    public static boolean shouldHide(FragmentActivity topPage) {
        return topPage == null || !HomePageServiceImpl.getHomePageService(false).isOnHomeTab();
    }
}
