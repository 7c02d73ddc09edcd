package com.ss.android.ugc.aweme.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import app.feed.PlatformLoginException;
import app.feed.PlatformLoginResultListener;
import app.feed.OAuthLoginManager;

/**
 * A third-party sign-in's web callback: the sign-in page does not open in this build (error 701),
 * a callback's token reaches the login presenter, and a callback without a token reports 703.
 */
@RunWith(RobolectricTestRunner.class)
public class TokenFilterInvisibleActivityTest {

    @Test
    public void callbackTokenReachesPresenterAndMissingTokenIs703() {
        final List<String> seen = new ArrayList<>();
        TPLoginServiceImpl.getInstance().getLoginDelegate().addListener(new PlatformLoginResultListener() {
            @Override
            public void onError(String platform, PlatformLoginException error) {
                seen.add(platform + " error " + error.code);
            }

            @Override
            public void onEvent(String platform, String token, String tokenType, String expiresIn) {
                seen.add(platform + " token " + token);
            }
        });
        OAuthLoginManager.startTokenFilterActivity("vk", "https://oauth.example.test/authorize");
        Intent start = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();

        ActivityController<TokenFilterInvisibleActivity> vk = Robolectric.buildActivity(TokenFilterInvisibleActivity.class, start).setup();
        vk.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("app://callback?platform=vk&access_token=tok1")));
        ActivityController<TokenFilterInvisibleActivity> facebook = Robolectric.buildActivity(TokenFilterInvisibleActivity.class, start).setup();
        facebook.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("app://callback?platform=facebook")));

        assertEquals("[vk error 701, vk token tok1, vk error 701, facebook error 703]", seen.toString());
        assertTrue(vk.get().isFinishing());
    }
}
