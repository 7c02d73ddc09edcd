/*
 * Placeholder implementation of the live service. Every method either does nothing or returns a
 * neutral value: null, false, -1, an empty string or a shared empty map. Callers can then use the
 * service without checks for whether live features exist, provided they handle these results.
 */
package com.bytedance.ies.live_api;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import app.feed.EmptyMap;
import app.feed.FeedContext;
import app.feed.LiveAvatarLoader;
import app.feed.LiveRouteParams;
import app.feed.SessionState;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.profile.model.User;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class LiveOuterServiceEmptyImpl implements ILiveOuterService {
   @Override
   public final Object inflateLiveView(FeedContext feedContext, ViewGroup container) {
      // Callers receive no view and must not attach or cast it without a null check.
      return null;
   }

   @Override
   public final boolean isLiveEnabled() {
      return false;
   }

   @Override
   public final boolean isLiveLink(String url) {
      return false;
   }

   @Override
   public final LiveAvatarLoader getAvatarLoader() {
      return null;
   }

   /**
    * Always -1, so callers can treat it as the "no status" value.
    */
   @Override
   public final int getLiveStatus() {
      return -1;
   }

   @Override
   public final void onLiveStart() {
   }

   @Override
   public final void onLiveEnd() {
   }

   @Override
   public final Map<String, Object> queryLiveMap(List<String> keys) {
      // Returns a shared instance whatever keys are asked for, so the same map object comes back
      // on every call.
      return EmptyMap.instance;
   }

   @Override
   public final String getLiveName(Context context) {
      // Returns an empty string rather than null, so callers can use the result as a string
      // directly.
      return "";
   }

   @Override
   public final void clearLiveState() {
   }

   @Override
   public final void bindLiveUser(Context context, User user, SessionState state) {
   }

   @Override
   public final void reportLiveParams(Map<String, String> params) {
   }

   /**
    * Returns null, so anyone who shows the dialog must check for null first.
    */
   @Override
   public final DialogFragment createLiveDialog(FragmentActivity activity, LiveRouteParams params, Bundle arguments, JSONObject extra) {
      return null;
   }

   @Override
   public final boolean handleLiveUri(Context context, Uri uri) {
      return false;
   }
}
