/*
 * Carries one auth result back to its AuthorizeActivity. onAuthResult posts this to the activity's
 * handler when called off the main thread, and run re-enters onAuthResult.
 */
package com.ss.android.ugc.aweme.mini_lobby.login;

import com.ss.android.ugc.aweme.mini_lobby_api.auth_result.AuthResult;

public final class AuthResultDispatcher implements Runnable {
   public final AuthorizeActivity activity;
   public final AuthResult result;

   public AuthResultDispatcher(AuthorizeActivity activity, AuthResult result) {
      this.activity = activity;
      this.result = result;
   }

   @Override
   public final void run() {
      this.activity.onAuthResult(this.result);
   }
}
