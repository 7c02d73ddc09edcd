package com.ss.android.ugc.aweme.mini_lobby.auth;

import common.BaseAuthProvider;
import common.HostActivity;

import android.content.Intent;
import android.os.Bundle;

/**
 * Contract for one sign-in provider. The lobby activities drive it through login, logout, activity
 * results and onDestroy.
 */
public interface AuthProvider extends BaseAuthProvider {
   void onAuthStateChanged(int state);

   void login(HostActivity activity, Bundle extras);

   void onActivityResultForTokenOpt(HostActivity activity, int requestCode, int resultCode, Intent data);

   void logout(HostActivity activity, Bundle extras);

   String getAccessToken();

   String getAccessTokenSecret();

   void onActivityResult(HostActivity activity, int requestCode, int resultCode, Intent data);

   void onDestroy();
}
