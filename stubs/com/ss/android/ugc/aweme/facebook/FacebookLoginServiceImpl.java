package com.ss.android.ugc.aweme.facebook;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.ss.android.ugc.aweme.facebook.api.FacebookLoginService;
import com.ss.android.ugc.aweme.login.TPLoginServiceImpl;
import com.ss.android.ugc.aweme.mini_lobby.auth.AuthProvider;

import app.feed.AuthResultViewModel;
import app.feed.FacebookLoginCallback;
import app.feed.FacebookSignInException;
import app.feed.LoginPresenter;
import common.AuthResultBuilder;

/**
 * Stand-in for sign-in with Facebook: the outside Facebook SDK is not part of this build, so its
 * provider refuses every login at once, through the callback the SDK's answers take
 * (FacebookLoginCallback), which hands the refusal to the login delegate and its listeners. A
 * logout, having nothing to undo, succeeds.
 */
public final class FacebookLoginServiceImpl implements FacebookLoginService {
    private static final FacebookLoginServiceImpl INSTANCE = new FacebookLoginServiceImpl();

    public static FacebookLoginServiceImpl getInstance() {
        return INSTANCE;
    }

    @Override
    public Object createProvider(Object session) {
        return new Provider();
    }

    private static final class Provider implements AuthProvider {
        @Override
        public void initialize() {
        }

        @Override
        public void onAuthStateChanged(int state) {
        }

        @Override
        public void login(FragmentActivity activity, Bundle extras) {
            new FacebookLoginCallback(new LoginPresenter(), TPLoginServiceImpl.getInstance().getLoginDelegate())
                    .onError(new FacebookSignInException("Facebook sign-in is not available"));
        }

        @Override
        public void logout(FragmentActivity activity, Bundle extras) {
            AuthResultBuilder builder = new AuthResultBuilder("facebook", 2);
            builder.success = true;
            AuthResultViewModel.get(activity).postResult(builder.build());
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
}
