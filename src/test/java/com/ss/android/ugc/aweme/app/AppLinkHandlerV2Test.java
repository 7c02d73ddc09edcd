package com.ss.android.ugc.aweme.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import apiserver.TestApiServer;

import com.bytedance.hybrid.spark.page.SparkActivity;
import com.ss.android.ugc.aweme.main.homepage.DetailActivity;
import com.ss.android.ugc.aweme.main.homepage.MainActivity;
import com.ss.android.ugc.aweme.profile.UserProfileActivity;
import com.zhiliaoapp.musically.tg.R;

import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Links sent to the deep-link screen as another app sends them: each opens its page and the screen closes; a
 * video's link shows that item from the API server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "apiserver")
public class AppLinkHandlerV2Test {
    @BeforeClass
    public static void startServer() throws Exception {
        TestApiServer.start("/apiserver/two-items.json");
    }

    @AfterClass
    public static void stopServer() {
        TestApiServer.stop();
    }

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
    public void detailLinksShowTheServersItemOrNothingFound() throws Exception {
        assertShows(showDetail("aweme://aweme/detail/501"), "Lemon cake", "Cleo", "7", "3", "2");
        assertShows(showDetail("aweme://item/502"), "Bike repair", "Dev", "40", "5", "9");
        assertTrue(showDetail("aweme://detail/999").findViewById(R.id.d0b).isShown());
    }

    /** Opens the link and the video page it starts, and waits for the server's answer. */
    private static View showDetail(String link) throws InterruptedException {
        Intent detail = open(link);
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        View page = Robolectric.buildActivity(DetailActivity.class, detail).setup().get().getWindow().getDecorView();
        for (int i = 0; i < 80; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper(25, TimeUnit.MILLISECONDS);
        }
        return page;
    }

    private static void assertShows(View page, String desc, String author, String diggs, String comments, String shares) {
        assertEquals(desc, text(page, R.id.desc));
        assertEquals(author, text(page, R.id.title));
        assertEquals(diggs, text(page, R.id.bvp));
        assertEquals(comments, text(page, R.id.bt3));
        assertEquals(shares, text(page, R.id.cot));
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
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
