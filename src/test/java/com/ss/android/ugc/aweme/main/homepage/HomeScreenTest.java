package com.ss.android.ugc.aweme.main.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.app.AppLinkHandlerV2;
import com.ss.android.ugc.aweme.creativetool.CreationActivity;
import com.ss.android.ugc.aweme.host.shell.ShellApplication;
import com.ss.android.ugc.aweme.tab.bottom.BottomTabManager;
import com.zhiliaoapp.musically.tg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.feed.DiscoverFragment;
import app.feed.HomePageFragment;
import app.feed.HomeTabsRootFragment;
import app.feed.InboxFragment;
import app.feed.KeyValuePair;
import app.feed.OthersHomepageFragment;
import app.feed.ProfileFragment;
import app.feed.RecommendFeedFragment;
import app.feed.TopTabHolder;
import app.feed.TopTabItem;

/**
 * The home screen from the app's start (the manifest's application, then MainActivity): the For You
 * feed page under its selected top tab, each bottom tab's page, the creation tab, the author's profile
 * page and back, and the feed's two back presses; a main link's tab on a cold start.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @Test
    public void homeTabsAuthorPageAndBackPresses() {
        // The app starts as Android starts it: the manifest's application, then the launcher activity.
        assertEquals(ShellApplication.class, RuntimeEnvironment.getApplication().getClass());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();

        View tabBar = activity.findViewById(R.id.home_tab_bar);
        assertTrue(tabBar.isShown() && tabBar.getHeight() > 0);
        assertEquals(List.of("Home", "Discover", "Create", "Inbox", "Profile"), texts(tabBar));
        // The home page's own top tabs, beside the feed container (the feed page has a view of the same id).
        View feedContainer = activity.findViewById(R.id.c0m);
        ViewGroup homePage = (ViewGroup) feedContainer.getParent();
        View topTabs = null;
        for (int i = 0; i < homePage.getChildCount(); i++) {
            if (homePage.getChildAt(i).getId() == R.id.cw6) topTabs = homePage.getChildAt(i);
        }
        assertEquals(List.of("Following", "For You"), texts(topTabs));
        // The start shows the For You feed page in the feed container, its top tab selected (full opacity).
        HomeTabsRootFragment home = (HomeTabsRootFragment) activity.getSupportFragmentManager().getFragments().get(0);
        HomePageFragment homeTab = (HomePageFragment) shownPage(home);
        View feedPage = homeTab.getFeedFragment(homeTab.currentTab).requireView();
        assertEquals(RecommendFeedFragment.class, homeTab.getFeedFragment(homeTab.currentTab).getClass());
        assertTrue(feedPage.getParent() == feedContainer && feedPage.isShown() && feedContainer.getHeight() > 0);
        List<String> selected = new ArrayList<>();
        for (TopTabItem tab : ((TopTabHolder) topTabs).getTabs().values()) {
            TextView label = (TextView) tab.getChildAt(0);
            if (label.getAlpha() == 1f) selected.add(label.getText().toString());
        }
        assertEquals(List.of("For You"), selected);

        // Each bottom tab shows its own page and hides the others, then home again.
        String[] tabs = {"DISCOVER", "NOTIFICATION", "USER", "HOME"};
        Class<?>[] pages = {DiscoverFragment.class, InboxFragment.class, ProfileFragment.class, HomePageFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            BottomTabManager.getTabView(tabs[i]).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(tabs[i], pages[i], shownPage(home).getClass());
        }

        // The creation tab opens the creation flow and HOME stays the selected tab.
        BottomTabManager.getTabView("CREATION").performClick();
        ShadowLooper.idleMainLooper();
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(CreationActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(activity.isFeedTab());
        assertTrue(activity.viewPager.swipeEnabled);

        // A tap on the author switches the pager to the author's profile page; back returns.
        activity.onResult(new KeyValuePair("switch_to_profile", null));
        ShadowLooper.idleMainLooper();
        assertEquals(1, activity.viewPager.getCurrentItem());
        OthersHomepageFragment profile = (OthersHomepageFragment) activity.getSupportFragmentManager().getFragments().get(1);
        View container = profile.requireView().findViewById(R.id.ci8);
        assertTrue(container.getWidth() > 0 && container.getHeight() > 0);
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals(0, activity.viewPager.getCurrentItem());

        // On the feed the first back refreshes it, the second leaves.
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertFalse(activity.isFinishing());
        assertEquals(activity.getString(R.string.cig), ShadowToast.getTextOfLatestToast());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /** The main link with a tab, sent while the app is not running, opens that tab (Inbox) at the start. */
    @Test
    public void mainLinkWithATabOpensThatTabOnAColdStart() {
        Robolectric.buildActivity(AppLinkHandlerV2.class, new Intent(Intent.ACTION_VIEW, Uri.parse("aweme://main?extra_push_tab=3")))
                .setup().pause().stop().destroy();
        Intent link = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, link).setup().get();
        ShadowLooper.idleMainLooper();
        HomeTabsRootFragment home = (HomeTabsRootFragment) activity.getSupportFragmentManager().getFragments().get(0);
        assertEquals(InboxFragment.class, shownPage(home).getClass());
    }

    /** The one page of the bottom tabs that shows, with a size. */
    private static Fragment shownPage(HomeTabsRootFragment home) {
        Fragment shown = null;
        for (Fragment page : home.getChildFragmentManager().getFragments()) {
            View view = page.getView();
            if (view != null && view.isShown() && view.getHeight() > 0) {
                assertNull(shown);
                shown = page;
            }
        }
        return shown;
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
