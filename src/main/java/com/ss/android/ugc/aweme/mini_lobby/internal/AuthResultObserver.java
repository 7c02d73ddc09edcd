/*
 * Bridges the auth view model to the result bus. Each observed value is cast to an AuthResult and
 * dispatched on AuthResultBus under the stored provider id. The hosting lobby activity is then
 * finished, so the first result delivered ends it.
 */
package com.ss.android.ugc.aweme.mini_lobby.internal;

import common.AuthResultBus;
import app.feed.ChangeListener;

import android.app.Activity;

import com.ss.android.ugc.aweme.mini_lobby_api.auth_result.AuthResult;

public final class AuthResultObserver implements ChangeListener {
   public final int actionType;
   public final LobbyInvisibleActivity activity;
   public final String providerId;

   public AuthResultObserver(LobbyInvisibleActivity activity, String providerId, int actionType) {
      this.activity = activity;
      this.providerId = providerId;
      this.actionType = actionType;
   }

   @Override
   public final void onChanged(Object value) {
      Activity host = this.activity;
      String id = this.providerId;
      AuthResult result = (AuthResult)value;
      AuthResultBus.getInstance().dispatch(id, result);
      host.finish();
   }
}
