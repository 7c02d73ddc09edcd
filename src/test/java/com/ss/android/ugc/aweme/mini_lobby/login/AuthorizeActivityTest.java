package com.ss.android.ugc.aweme.mini_lobby.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import app.feed.PlatformLoginException;
import app.feed.PlatformLoginResultListener;

/**
 * A third-party authorization for VK: the request goes to the provider page, and with no VK
 * provider available the failure reaches the login presenter and the page closes. A connect-switch
 * error to the repeat-bind request is handed back as the page's result.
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

    @Test
    public void connectSwitchErrorIsHandedBackAndThePageCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuthorizeActivity.class).putExtra("platform", "vk");
        ActivityController<AuthorizeActivity> controller = Robolectric.buildActivity(AuthorizeActivity.class, intent).setup();
        AuthorizeActivity page = controller.get();
        assertFalse(page.isFinishing());

        Intent data = new Intent().putExtra("callback", "snssdk1233://authorize?error_name=connect_switch");
        page.onActivityResult(32972, Activity.RESULT_OK, data);

        ShadowActivity shadow = Shadows.shadowOf(page);
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertTrue(shadow.getResultIntent().getBooleanExtra("repeat_bind_error", false));
        controller.destroy();
    }
}
