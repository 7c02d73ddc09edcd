package com.ss.android.ugc.aweme.profile;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.app.AppLinkHandlerV2;
import com.ss.android.ugc.aweme.main.homepage.DetailActivity;
import com.ss.android.ugc.aweme.main.homepage.MainActivity;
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

/** A tap on an item of another user's profile grid, with the server's items, shows that item on the video page. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "apiserver")
public class ProfileGridTapTest {
    @BeforeClass
    public static void startServer() throws Exception {
        TestApiServer.start("/apiserver/profiles.json");
    }

    @AfterClass
    public static void stopServer() {
        TestApiServer.stop();
    }

    @Test
    public void gridTapShowsThatItemOnTheVideoPage() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        // user 11's second item, in the server's file order
        assertTapShows("11", 1, "Sourdough starter", "Cleo", "3");
    }

    private static void assertTapShows(String uid, int cell, String desc, String author, String diggs) throws Exception {
        Robolectric.buildActivity(AppLinkHandlerV2.class, new Intent(Intent.ACTION_VIEW, Uri.parse("aweme://user/profile/" + uid)))
                .setup().pause().stop().destroy();
        idle(40);
        Intent next;
        while ((next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && !UserProfileActivity.class.getName().equals(next.getComponent().getClassName())) {
        }
        UserProfileActivity page = Robolectric.buildActivity(UserProfileActivity.class, next).setup().get();
        idle(80);
        firstList(page.getWindow().getDecorView()).getChildAt(cell).performClick();
        idle(20);
        Intent detail = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        DetailActivity video = Robolectric.buildActivity(DetailActivity.class, detail).setup().get();
        idle(80);
        View shown = shownPage(video.findViewById(R.id.d24));
        assertEquals(desc, ((TextView) shown.findViewById(R.id.desc)).getText().toString());
        assertEquals(author, ((TextView) shown.findViewById(R.id.title)).getText().toString());
        assertEquals(diggs, ((TextView) shown.findViewById(R.id.bvp)).getText().toString());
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

    /** Lets real time pass for the server's answers and the page's posted binds alike. */
    private static void idle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper(25, TimeUnit.MILLISECONDS);
        }
    }
}
