/*
 * Interface through which the app reaches live features. It covers building live dialogs and
 * views, giving names and a key-value map, telling whether links and URIs are live, binding a
 * user, reporting parameters and signalling start and end. LiveOuterServiceEmptyImpl is one
 * implementation, which returns empty or negative results.
 */
package com.bytedance.ies.live_api;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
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

public interface ILiveOuterService {
   DialogFragment createLiveDialog(FragmentActivity activity, LiveRouteParams params, Bundle arguments, JSONObject extra);

   /**
    * The return type is Object, so callers must cast the result and must handle the null that the
    * empty implementation returns.
    */
   Object inflateLiveView(FeedContext feedContext, ViewGroup container);

   String getLiveName(Context context);

   Map<String, Object> queryLiveMap(List<String> keys);

   void clearLiveState();

   void bindLiveUser(Context context, User user, SessionState state);

   void reportLiveParams(Map<String, String> params);

   boolean handleLiveUri(Context context, Uri uri);

   boolean isLiveLink(String url);

   void onLiveStart();

   void onLiveEnd();

   boolean isLiveEnabled();

   int getLiveStatus();

   LiveAvatarLoader getAvatarLoader();
}
