/*
 * Defines the operations a login provider offers to a host activity. LobbyInvisibleActivity calls
 * login or logout from onCreate and forwards onActivityResult and onDestroy. The token getters
 * expose credentials afterwards.
 */
package com.ss.android.ugc.aweme.mini_lobby.auth;

import androidx.fragment.app.FragmentActivity;
import common.BaseAuthProvider;

import android.content.Intent;
import android.os.Bundle;

public interface AuthProvider extends BaseAuthProvider {
   void onAuthStateChanged(int state);

   void login(FragmentActivity activity, Bundle extras);

   void onActivityResultForTokenOpt(FragmentActivity activity, int requestCode, int resultCode, Intent data);

   void logout(FragmentActivity activity, Bundle extras);

   String getAccessToken();

   String getAccessTokenSecret();

   void onActivityResult(FragmentActivity activity, int requestCode, int resultCode, Intent data);

   void onDestroy();
}
