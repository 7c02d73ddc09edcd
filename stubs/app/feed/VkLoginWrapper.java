package app.feed;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.ss.android.ugc.aweme.mini_lobby.auth.AuthProvider;
import com.ss.android.ugc.aweme.mini_lobby_api.auth_result.AuthResult;

import common.AuthResultBuilder;

/**
 * Stand-in for the VK sign-in provider: the VK SDK is not part of this build, so a login is
 * answered at once with a refusal (code 2) and a logout, having nothing to undo, with success.
 */
public final class VkLoginWrapper implements AuthProvider {
    public final VkSession session;

    public VkLoginWrapper(VkSession session) {
        this.session = session;
    }

    @Override
    public void initialize() {
    }

    @Override
    public void onAuthStateChanged(int state) {
    }

    @Override
    public void login(FragmentActivity activity, Bundle extras) {
        AuthResultBuilder builder = new AuthResultBuilder("vk", 1);
        builder.success = false;
        builder.error = new AuthError(2, "VK sign-in is not available");
        publish(activity, builder.build());
    }

    @Override
    public void logout(FragmentActivity activity, Bundle extras) {
        AuthResultBuilder builder = new AuthResultBuilder("vk", 2);
        builder.success = true;
        publish(activity, builder.build());
    }

    private static void publish(FragmentActivity activity, AuthResult result) {
        AuthResultViewModel.get(activity).postResult(result);
    }

    @Override
    public void onActivityResultForTokenOpt(FragmentActivity activity, int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onActivityResult(FragmentActivity activity, int requestCode, int resultCode, Intent data) {
    }

    @Override
    public String getAccessToken() {
        return null;
    }

    @Override
    public String getAccessTokenSecret() {
        return null;
    }

    @Override
    public void onDestroy() {
    }
}
