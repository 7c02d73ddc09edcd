package com.ss.android.ugc.aweme.mini_lobby.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.ss.android.ugc.aweme.login.TPLoginServiceImpl;
import com.ss.android.ugc.aweme.mini_lobby.internal.LobbyInvisibleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

import app.feed.PlatformLoginException;
import app.feed.PlatformLoginResultListener;

/**
 * A third-party authorization for VK: the request goes to the provider page, and with no VK
 * provider available the failure reaches the login presenter and the page closes.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthorizeActivityTest {

    @Test
    public void vkWithoutProviderReportsFailure() {
        final List<String> errors = new ArrayList<>();
        TPLoginServiceImpl.getInstance().getLoginDelegate().addListener(new PlatformLoginResultListener() {
            @Override
            public void onError(String platform, PlatformLoginException error) {
                errors.add(platform + " " + error.code);
            }

            @Override
            public void onEvent(String platform, String token, String tokenType, String expiresIn) {
            }
        });
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuthorizeActivity.class).putExtra("platform", "vk");
        Activity page = Robolectric.buildActivity(AuthorizeActivity.class, intent).setup().get();
        Intent lobby = Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals("vk", lobby.getStringExtra("provider_id"));
        Robolectric.buildActivity(LobbyInvisibleActivity.class, lobby).setup();

        assertEquals("[vk 502]", errors.toString());
        assertTrue(page.isFinishing());
    }
}
