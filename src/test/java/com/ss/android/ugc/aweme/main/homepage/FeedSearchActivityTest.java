package com.ss.android.ugc.aweme.main.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import app.feed.FeedSearchLauncher;
import app.feed.SchemaModule;
import app.feed.SearchParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The search page, opened as the app's search entries open it, loads the search home with its hint;
 * its hybrid page runs its background tasks (prepare, schema, config), launched from a worker thread.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedSearchActivityTest {

    private static FeedSearchActivity openSearch() {
        SearchParams params = new SearchParams(null, "homepage_hot", null, null, null, "searchTransfer", null, null, null, 0);
        params.searchHint = "cats";
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        FeedSearchLauncher.launchSearch(from, params);
        Intent started = Shadows.shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(FeedSearchActivity.class, started).setup().get();
    }

    @Test
    public void searchPageLoadsWithTheHint() {
        FeedSearchActivity activity = openSearch();

        assertTrue(activity.searchView.isShown());
        assertTrue(activity.searchView.getHeight() > 0);
        Uri page = Uri.parse(activity.searchView.getLabel());
        assertEquals("cats", page.getQueryParameter("search_hint"));
        assertEquals("homepage_hot", page.getQueryParameter("enter_from"));
    }

    @Test
    public void hybridPageRunsItsBackgroundTasks() throws Exception {
        FeedSearchActivity activity = openSearch();
        for (int i = 0; i < 40 && activity.searchView.sparkHelper.sparkContext.get(SchemaModule.class) == null; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper(25, TimeUnit.MILLISECONDS);
        }
        // the schema task registers the page's schema module
        assertNotNull(activity.searchView.sparkHelper.sparkContext.get(SchemaModule.class));
    }
}
