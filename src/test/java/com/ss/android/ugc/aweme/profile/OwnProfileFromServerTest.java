package com.ss.android.ugc.aweme.profile;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.ss.android.ugc.aweme.app.AppLinkHandlerV2;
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
 * Signed in, with the app started against the API server stand-in: following two accounts from
 * their profiles turns each follow button to "Following", and the Profile tab then shows the own
 * profile page with the server's name, handle and counts of the signed-in user (following both);
 * its Edit profile opens the profile edit page.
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
    public void profileTabShowsTheServersOwnUserAfterTwoFollows() throws Exception {
        TestApiServer.logIn("100");
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            for (String uid : new String[] {"11", "12"}) {
                Robolectric.buildActivity(AppLinkHandlerV2.class, new Intent(Intent.ACTION_VIEW, Uri.parse("aweme://user/profile/" + uid)))
                        .setup().pause().stop().destroy();
                idle(40);
                UserProfileActivity page = Robolectric.buildActivity(UserProfileActivity.class, next(UserProfileActivity.class.getName())).setup().get();
                idle(80);
                page.findViewById(R.id.ci2).performClick();
                idle(40);
                assertEquals("Following", ((TextView) page.findViewById(R.id.ci2)).getText().toString());
            }

            BottomTabManager.getTabView("USER").performClick();
            idle(80);
            View own = main.findViewById(R.id.ci4);
            assertEquals("Robin", ((TextView) own.findViewById(R.id.cxm)).getText().toString());
            assertEquals("@robin.cooks", ((TextView) own.findViewById(R.id.cxq)).getText().toString());
            assertEquals("5", ((TextView) own.findViewById(R.id.cx3)).getText().toString());
            assertEquals("3", ((TextView) own.findViewById(R.id.cx5)).getText().toString());
            assertEquals("42", ((TextView) own.findViewById(R.id.cx8)).getText().toString());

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
