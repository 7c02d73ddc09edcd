package com.ss.android.ugc.aweme.main.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import app.feed.FeedSearchLauncher;
import app.feed.SearchParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The search page, opened as the app's search entries open it, loads the search home with its hint. */
@RunWith(RobolectricTestRunner.class)
public class FeedSearchActivityTest {

    @Test
    public void searchPageLoadsWithTheHint() {
        SearchParams params = new SearchParams(null, "homepage_hot", null, null, null, "searchTransfer", null, null, null, 0);
        params.searchHint = "cats";
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        FeedSearchLauncher.launchSearch(from, params);
        Intent started = Shadows.shadowOf(from).getNextStartedActivity();

        FeedSearchActivity activity = Robolectric.buildActivity(FeedSearchActivity.class, started).setup().get();

        assertTrue(activity.searchView.isShown());
        assertTrue(activity.searchView.getHeight() > 0);
        Uri page = Uri.parse(activity.searchView.getLabel());
        assertEquals("cats", page.getQueryParameter("search_hint"));
        assertEquals("homepage_hot", page.getQueryParameter("enter_from"));
    }
}
