package com.ss.android.ugc.aweme.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.ss.android.ugc.aweme.app.AppLinkHandlerV2;
import com.zhiliaoapp.musically.tg.R;

import com.ss.android.ugc.aweme.main.homepage.MainActivity;
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager;
import com.ss.android.ugc.aweme.profile.model.User;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * One's own profile link shows one's own profile page. (Another user's profile link:
 * OthersProfileFromServerTest.)
 */
@RunWith(RobolectricTestRunner.class)
public class UserProfileLinkTest {
    /** Opens the link as another app sends it and returns the activity it starts. */
    private static Intent openLink(String url) {
        ActivityController<AppLinkHandlerV2> link = Robolectric.buildActivity(AppLinkHandlerV2.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(url))).setup();
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        // A link the app defers is started when the link activity closes.
        link.pause().stop().destroy();
        ShadowLooper.idleMainLooper();
        Intent next;
        while ((next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && !UserProfileActivity.class.getName().equals(next.getComponent().getClassName())) {
        }
        return next;
    }

    private final java.util.List<ActivityController<?>> opened = new java.util.ArrayList<>();

    private <T extends android.app.Activity> ActivityController<T> open(ActivityController<T> controller) {
        opened.add(controller);
        return controller.setup();
    }

    /** Closes the activities (the app tracks the current one) and logs out, for the next test. */
    @After
    public void closeAndLogOut() {
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
        AccountManager.Companion.getInstance().setCurrentUser(null);
        app.feed.ActivityTracker.setCurrentActivity(null);
    }

    @Test
    public void ownProfileLinkShowsSelfProfile() {
        open(Robolectric.buildActivity(MainActivity.class));
        User me = new User();
        me.uid = "1001";
        me.nickname = "Me";
        AccountManager.Companion.getInstance().setCurrentUser(me);
        Intent next = openLink("aweme://user/profile/1001");
        UserProfileActivity page = open(Robolectric.buildActivity(UserProfileActivity.class, next)).get();
        ShadowLooper.idleMainLooper();
        assertTrue(page.getSupportFragmentManager().findFragmentById(R.id.ci4) instanceof common.SelfProfileFragment);
        TextView edit = page.findViewById(R.id.bph);
        assertTrue(edit.isShown());
        assertEquals(page.getString(R.string.profile_edit), edit.getText().toString());
    }
}
