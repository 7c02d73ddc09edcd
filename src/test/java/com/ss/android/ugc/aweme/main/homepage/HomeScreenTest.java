package com.ss.android.ugc.aweme.main.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ss.android.ugc.aweme.creativetool.CreationActivity;
import com.ss.android.ugc.aweme.tab.bottom.BottomTabManager;
import com.zhiliaoapp.musically.tg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.feed.HomePageFragment2;
import app.feed.KeyValuePair;
import app.feed.OthersHomepageFragment;

/**
 * The home screen from the app's start: bottom and top tabs, the creation tab, the author's
 * profile page and back, and the feed's two back presses.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @Test
    public void homeTabsAuthorPageAndBackPresses() {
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
        assertTrue(feedContainer.getHeight() > 0);

        // Each bottom tab shows its page, then home again.
        HomePageFragment2 home = (HomePageFragment2) activity.getSupportFragmentManager().getFragments().get(0);
        for (String tab : new String[] {"DISCOVER", "NOTIFICATION", "USER", "HOME"}) {
            BottomTabManager.getTabView(tab).performClick();
            ShadowLooper.idleMainLooper();
            View page = home.tabNavigator.currentPage.requireView();
            assertTrue(tab, page.isShown() && page.getHeight() > 0);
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
