package com.ss.android.ugc.aweme.profile;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ss.android.ugc.aweme.app.AppLinkHandlerV2;
import com.ss.android.ugc.aweme.main.homepage.MainActivity;
import com.zhiliaoapp.musically.tg.R;

import java.time.Duration;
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
import org.robolectric.shadows.ShadowSystemClock;

/**
 * Another user's profile link, with the app started against the API server stand-in: the page
 * shows the server's name, handle, counts and items of that user, and its follow button follows
 * the user on the server. The author tap on the feed's video page shows the same on the side page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "apiserver")
public class OthersProfileFromServerTest {
    @BeforeClass
    public static void startServer() throws Exception {
        TestApiServer.start("/apiserver/profiles.json");
    }

    @AfterClass
    public static void stopServer() {
        TestApiServer.stop();
    }

    @Test
    public void profileLinkShowsTheServersUserAndFollowReachesTheServer() throws Exception {
        TestApiServer.logIn("100");
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            Robolectric.buildActivity(AppLinkHandlerV2.class, new Intent(Intent.ACTION_VIEW, Uri.parse("aweme://user/profile/11")))
                    .setup().pause().stop().destroy();
            idle(40);
            Intent next;
            while ((next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                    && !UserProfileActivity.class.getName().equals(next.getComponent().getClassName())) {
            }
            UserProfileActivity page = Robolectric.buildActivity(UserProfileActivity.class, next).setup().get();
            idle(80);
            assertEquals("Cleo", ((TextView) page.findViewById(R.id.title)).getText().toString());
            assertEquals("@cleo.bakes", ((TextView) page.findViewById(R.id.d0q)).getText().toString());
            assertEquals("8", ((TextView) page.findViewById(R.id.c1m)).getText().toString());
            assertEquals("120", ((TextView) page.findViewById(R.id.c1j)).getText().toString());
            // the works grid holds the user's two items
            assertEquals(2, firstList(page.getWindow().getDecorView()).getChildCount());
            TextView follow = page.findViewById(R.id.ci2);
            assertEquals(page.getString(R.string.d94), follow.getText().toString());
            follow.performClick();
            idle(40);
            assertEquals(1, serverUser("11").get("follow_status").getAsInt());
        } finally {
            TestApiServer.logOut();
        }
    }

    /**
     * A tap on the author's avatar on the feed's first video page slides the pager to the side
     * profile page, which shows the server's user: name, handle, counts and items.
     */
    @Test
    public void authorTapOnTheVideoPageSlidesToTheServersUser() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup feed = main.findViewById(R.id.d24);
        for (int i = 0; i < 400 && feed.getChildCount() < 1; i++) {
            idle(1);
        }
        feed.getChildAt(0).findViewById(R.id.d0n).performClick();
        idle(40);
        // The pager's smooth scroll moves as frames are drawn, which Robolectric does not do by itself.
        View root = main.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 60; i++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(16));
            root.draw(canvas);
        }
        assertEquals(1, main.viewPager.getCurrentItem());
        View page = main.getSupportFragmentManager().getFragments().get(1).requireView();
        int[] at = new int[2];
        page.getLocationOnScreen(at);
        assertEquals(0, at[0]);
        assertEquals("Cleo", ((TextView) page.findViewById(R.id.title)).getText().toString());
        assertEquals("@cleo.bakes", ((TextView) page.findViewById(R.id.d0q)).getText().toString());
        assertEquals("8", ((TextView) page.findViewById(R.id.c1m)).getText().toString());
        assertEquals(serverUser("11").get("follower_count").getAsString(), ((TextView) page.findViewById(R.id.c1j)).getText().toString());
        assertEquals(2, firstList(page).getChildCount());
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

    /** Lets real time pass for the server's answers and the page's posted binds alike. */
    private static void idle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper(25, TimeUnit.MILLISECONDS);
        }
    }

    private static JsonObject serverUser(String uid) throws Exception {
        return TestApiServer.get("/lite/v2/user/profile/other/?user_id=" + uid).getAsJsonObject("user");
    }
}
