package com.ss.android.ugc.aweme.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.bytedance.hybrid.spark.page.SparkActivity;
import com.ss.android.ugc.aweme.main.homepage.DetailActivity;
import com.ss.android.ugc.aweme.main.homepage.MainActivity;
import com.ss.android.ugc.aweme.profile.UserProfileActivity;
import com.zhiliaoapp.musically.tg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** Links sent to the deep-link screen as another app sends them: each opens its page and the screen closes. */
@RunWith(RobolectricTestRunner.class)
public class AppLinkHandlerV2Test {

    /** Sends intent to the deep-link screen and returns the activity it starts. */
    private static Intent send(Intent intent) {
        ActivityController<AppLinkHandlerV2> controller = Robolectric.buildActivity(AppLinkHandlerV2.class, intent).setup();
        ShadowLooper.idleMainLooper();
        assertTrue(controller.get().isFinishing());
        controller.pause().stop().destroy();
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static Intent open(String link) {
        return send(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }

    @Test
    public void linksOpenTheirPages() {
        Intent detail = open("aweme://detail/123");
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("123", detail.getStringExtra("id"));

        Intent profile = open("aweme://profile?id=42");
        assertEquals(UserProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("42", Uri.parse(profile.getStringExtra("schema")).getQueryParameter("uid"));

        Intent search = open("aweme://search?keyword=cats");
        assertEquals(SparkActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("cats", Uri.parse(search.getStringExtra("url")).getQueryParameter("firstKeyword"));

        Intent feed = open("aweme://feed?tab=1");
        assertEquals(MainActivity.class.getName(), feed.getComponent().getClassName());
        assertEquals("1", feed.getStringExtra("tab"));
    }

    @Test
    public void unknownAndTooNewLinksFallBackToTheMainPage() {
        // No handler takes the host: the main page's link is opened, and it reaches MainActivity.
        Intent fallback = open("https://www.shortvideo.example/@someone/video/12");
        assertEquals("main", fallback.getData().getHost());
        assertEquals(MainActivity.class.getName(), send(fallback).getComponent().getClassName());

        Intent tooNew = open("aweme://marketplace?sinceVersionCode=999999999");
        assertEquals("main", tooNew.getData().getHost());
        assertEquals(String.valueOf(R.string.dl7), tooNew.getData().getQueryParameter("extra_deeplink_unsupport_toast"));
    }
}
