package app.feed;

import android.content.Intent;

import com.ss.android.ugc.aweme.mini_lobby.auth.AuthProvider;

import common.AuthProviderRegistry;

/**
 * Hands the result of a provider's sign-in screen (request 1001) back to that provider.
 */
public final class GoogleResultCallback implements ActivityResultCallback {
    public final String providerId;
    public final BaseAccountActivity activity;

    public GoogleResultCallback(String providerId, BaseAccountActivity activity) {
        this.providerId = providerId;
        this.activity = activity;
    }

    @Override
    public void onResult(int resultCode, Intent data) {
        AuthProvider provider = AuthProviderRegistry.getInstance().getProvider(providerId);
        if (provider != null) {
            provider.onActivityResult(activity, 1001, resultCode, data);
        }
    }
}
