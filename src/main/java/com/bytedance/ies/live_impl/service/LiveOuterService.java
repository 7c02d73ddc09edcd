package com.bytedance.ies.live_impl.service;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.feed.FeedContext;
import app.feed.LiveAvatarLoader;
import app.feed.LiveRouteParams;
import app.feed.SessionState;

import com.bytedance.ies.live_api.ILiveOuterService;
import com.bytedance.ies.live_api.LiveOuterServiceEmptyImpl;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Stand-in for the outside live-streaming engine: this build has no live rooms, so every call
 * answers as the empty implementation does.
 */
public final class LiveOuterService implements ILiveOuterService {
    private final ILiveOuterService empty = new LiveOuterServiceEmptyImpl();

    @Override
    public DialogFragment createLiveDialog(FragmentActivity activity, LiveRouteParams params, Bundle arguments, JSONObject extra) {
        return empty.createLiveDialog(activity, params, arguments, extra);
    }

    @Override
    public Object inflateLiveView(FeedContext feedContext, ViewGroup container) {
        return empty.inflateLiveView(feedContext, container);
    }

    @Override
    public String getLiveName(Context context) {
        return empty.getLiveName(context);
    }

    @Override
    public Map<String, Object> queryLiveMap(List<String> keys) {
        return empty.queryLiveMap(keys);
    }

    @Override
    public void clearLiveState() {
        empty.clearLiveState();
    }

    @Override
    public void bindLiveUser(Context context, User user, SessionState state) {
        empty.bindLiveUser(context, user, state);
    }

    @Override
    public void reportLiveParams(Map<String, String> params) {
        empty.reportLiveParams(params);
    }

    @Override
    public boolean handleLiveUri(Context context, Uri uri) {
        return empty.handleLiveUri(context, uri);
    }

    @Override
    public boolean isLiveLink(String url) {
        return empty.isLiveLink(url);
    }

    @Override
    public void onLiveStart() {
        empty.onLiveStart();
    }

    @Override
    public void onLiveEnd() {
        empty.onLiveEnd();
    }

    @Override
    public boolean isLiveEnabled() {
        return empty.isLiveEnabled();
    }

    @Override
    public int getLiveStatus() {
        return empty.getLiveStatus();
    }

    @Override
    public LiveAvatarLoader getAvatarLoader() {
        return empty.getAvatarLoader();
    }
}
