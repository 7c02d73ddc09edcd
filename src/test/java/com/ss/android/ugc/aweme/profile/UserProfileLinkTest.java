package com.ss.android.ugc.aweme.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.feed.OthersHomepageFragment;
import app.feed.OthersProfileFragment;
import com.ss.android.ugc.aweme.app.AppLinkHandlerV2;
import com.zhiliaoapp.musically.tg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/**
 * Another user's profile link opens UserProfileActivity, whose homepage fragment shows that user's
 * profile page with its counts and follow button. (Name and counts from the data need the API
 * server stand-in.)
 */
@RunWith(RobolectricTestRunner.class)
public class UserProfileLinkTest {
    @Test
    public void profileLinkShowsOthersProfile() {
        AppLinkHandlerV2 link = Robolectric.buildActivity(AppLinkHandlerV2.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("aweme://user/profile/7654321"))).setup().get();
        ShadowLooper.idleMainLooper();
        Intent next = Shadows.shadowOf(link).getNextStartedActivity();
        assertEquals(UserProfileActivity.class.getName(), next.getComponent().getClassName());

        UserProfileActivity page = Robolectric.buildActivity(UserProfileActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        OthersHomepageFragment home = (OthersHomepageFragment) page.getSupportFragmentManager().findFragmentById(R.id.ci4);
        Fragment profile = home.getChildFragmentManager().findFragmentById(R.id.ci8);
        assertTrue(profile instanceof OthersProfileFragment);
        assertEquals("7654321", ((OthersProfileFragment) profile).buildUserIds().uid);
        assertTrue(profile.getView().isShown() && profile.getView().getHeight() > 0);
        TextView follow = page.findViewById(R.id.ci2);
        assertTrue(follow.isShown());
        assertEquals(page.getString(R.string.d94), follow.getText().toString());
        assertNotNull(page.findViewById(R.id.c1j));
    }
}
