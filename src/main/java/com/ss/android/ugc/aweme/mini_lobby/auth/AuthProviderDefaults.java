/*
 * Holds a static default for onActivityResultForTokenOpt that ignores every argument and does
 * nothing.
 */
package com.ss.android.ugc.aweme.mini_lobby.auth;

import androidx.fragment.app.FragmentActivity;

import android.content.Intent;

public final class AuthProviderDefaults {

   public static void onActivityResultForTokenOpt(AuthProvider authProvider, FragmentActivity activity, int requestCode, int resultCode, Intent data) {
   }
}
