package com.ss.android.ugc.aweme.main.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import app.feed.FeedSearchLauncher;
import app.feed.PublishManager;
import app.feed.PublishScheduler;
import app.feed.ResourceCacheHolder;
import app.feed.SchemaModule;
import app.feed.SearchParams;
import app.feed.ToastPresenter;

import com.zhiliaoapp.musically.tg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

/**
 * The search page, opened as the app's search entries open it, loads the search home with its hint;
 * its hybrid page runs its background tasks (prepare, schema, config), launched from a worker thread.
 * A publish started from it ends with the page open and showing the publish result.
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

    /** The hashtag redirect posts the creation id; the search page stays and shows that publish's result. */
    @Test
    public void publishFromSearchShowsThePostedToast() throws Exception {
        SearchParams params = new SearchParams(null, "homepage_hot", null, null, null, "searchTransfer", null, null, null, 0);
        params.searchHint = "cats";
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        FeedSearchLauncher.launchSearch(from, params);
        Intent started = Shadows.shadowOf(from).getNextStartedActivity();
        FeedSearchActivity activity = Robolectric.buildActivity(FeedSearchActivity.class, started).setup().get();
        ToastPresenter.lastText = null;
        ResourceCacheHolder.cache.channel("publish_from_search_hashtag").post("creation-1");
        ShadowLooper.idleMainLooper();
        assertFalse(activity.isFinishing());

        PublishManager.getInstance().prepare();
        Field f = PublishManager.class.getDeclaredField("scheduler");
        f.setAccessible(true);
        ((PublishScheduler) f.get(PublishManager.getInstance())).logReport("creation-1", null);
        ShadowLooper.idleMainLooper();

        assertEquals(activity.getString(R.string.ehm), ToastPresenter.lastText);
    }
}
