/*
 * Wraps a result callback so a null delegate is logged as "callback_null" through
 * GoogleLoginHelper instead of being called. Otherwise each result passes through unchanged.
 */
package com.ss.android.ugc.aweme.mini_lobby.google;

import app.feed.GoogleLoginHelper;
import app.feed.HasStatus;
import app.feed.ResultCallback;

public final class NullSafeResultCallback implements ResultCallback {
   public final ResultCallback delegate;

   public NullSafeResultCallback(ResultCallback callback) {
      this.delegate = callback;
   }

   @Override
   public final void onResult(Object result) {
      ResultCallback callback = this.delegate;
      if (callback != null) {
         callback.onResult(result);
      } else {
         GoogleLoginHelper.INSTANCE.logError("callback_null");
      }
   }
}
