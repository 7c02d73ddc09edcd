package com.ss.android.ugc.aweme.profile;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.feed.ClickTimeHolder;

import com.ss.android.ugc.aweme.app.AppLinkHandlerV2;
import com.ss.android.ugc.aweme.main.homepage.DetailActivity;
import com.ss.android.ugc.aweme.main.homepage.MainActivity;
import com.ss.android.ugc.aweme.tab.bottom.BottomTabManager;
import com.zhiliaoapp.musically.tg.R;

import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import apiserver.TestApiServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Signed in, with the app started against the API server stand-in: following an account from its
 * profile turns its follow button to "Following", and the Profile tab then shows the own profile
 * page with the server's name, handle and counts of the signed-in user and the user's two items,
 * a tap on one showing it on the video page; the menu opens the settings page and Edit profile the
 * profile edit page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "apiserver")
public class OwnProfileFromServerTest {
    @BeforeClass
    public static void startServer() throws Exception {
        TestApiServer.start("/apiserver/own-profile.json");
    }

    @AfterClass
    public static void stopServer() {
        TestApiServer.stop();
    }

    @Test
    public void profileTabShowsTheServersOwnUserAndItems() throws Exception {
        TestApiServer.logIn("100");
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            Robolectric.buildActivity(AppLinkHandlerV2.class, new Intent(Intent.ACTION_VIEW, Uri.parse("aweme://user/profile/11")))
                    .setup().pause().stop().destroy();
            idle(40);
            UserProfileActivity page = Robolectric.buildActivity(UserProfileActivity.class, next(UserProfileActivity.class.getName())).setup().get();
            idle(80);
            page.findViewById(R.id.ci2).performClick();
            idle(40);
            assertEquals("Following", ((TextView) page.findViewById(R.id.ci2)).getText().toString());

            BottomTabManager.getTabView("USER").performClick();
            idle(80);
            View own = main.findViewById(R.id.ci4);
            assertEquals("Robin", ((TextView) own.findViewById(R.id.cxm)).getText().toString());
            assertEquals("@robin.cooks", ((TextView) own.findViewById(R.id.cxq)).getText().toString());
            assertEquals("5", ((TextView) own.findViewById(R.id.cx3)).getText().toString());
            String following = TestApiServer.get("/lite/v2/user/detail/self/").getAsJsonObject("user").get("following_count").getAsString();
            assertEquals(following, ((TextView) own.findViewById(R.id.cx5)).getText().toString());
            assertEquals("42", ((TextView) own.findViewById(R.id.cx8)).getText().toString());

            // the user's two items from the server; a tap on the second shows it on the video page
            RecyclerView grid = firstList(own.findViewById(R.id.ci1));
            assertEquals(2, grid.getChildCount());
            grid.getChildAt(1).performClick();
            idle(20);
            DetailActivity video = Robolectric.buildActivity(DetailActivity.class, next(DetailActivity.class.getName())).setup().get();
            idle(80);
            assertEquals("Tomato soup", ((TextView) shownPage(video.findViewById(R.id.d24)).findViewById(R.id.desc)).getText().toString());

            // the menu: with no other item for the sheet, the settings page (a Lynx page in the hybrid host)
            ClickTimeHolder.lastClickTime = 0L;
            own.findViewById(R.id.c6t).performClick();
            idle(10);
            Uri settings = Uri.parse(next("com.bytedance.hybrid.spark.page.SparkActivity").getStringExtra("url"));
            assertEquals("settings", settings.getQueryParameter("roma_page_key"));
            assertEquals("100", settings.getQueryParameter("user_id"));

            ClickTimeHolder.lastClickTime = 0L;
            own.findViewById(R.id.bph).performClick();
            idle(10);
            // the profile edit page (a Lynx page in the hybrid host), given the loaded user
            Uri edit = Uri.parse(next("com.bytedance.hybrid.spark.page.SparkActivity").getStringExtra("url"));
            assertEquals("profile_edit", edit.getQueryParameter("roma_page_key"));
            assertEquals("Robin", edit.getQueryParameter("nickname"));
        } finally {
            TestApiServer.logOut();
        }
    }

    /** The pager's page on screen. */
    private static View shownPage(ViewGroup pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page on screen");
    }

    private static RecyclerView firstList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView list = firstList(((ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }

    /** The next started activity of that class. */
    private static Intent next(String className) {
        Intent next;
        while ((next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && !className.equals(next.getComponent().getClassName())) {
        }
        return next;
    }

    /** Lets real time pass for the server's answers and the page's posted binds alike. */
    private static void idle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper(25, TimeUnit.MILLISECONDS);
        }
    }
}
