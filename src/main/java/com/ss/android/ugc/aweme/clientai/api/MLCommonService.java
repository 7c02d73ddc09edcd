package com.ss.android.ugc.aweme.clientai.api;

import app.feed.AwemeListProvider;

import com.ss.android.ugc.aweme.feed.model.Aweme;

/**
 * The on-device ML service; MLServiceProvider hands out the assigned one or the shared default.
 * The feed tells it of each play step (FeedPlaybackListener, while ListenerFlag is on); the
 * default service has no model and takes no action on them.
 */
public class MLCommonService {
    public void onPlayPrepare(Aweme aweme, String feedType, AwemeListProvider source) {
    }

    public void onPlayFirstFrame(Aweme aweme, String feedType) {
    }

    public void onPlayResume(Aweme aweme, String feedType) {
    }

    public void onPlayPause(Aweme aweme, String feedType, boolean pageInactive) {
    }

    /** playTime is the elapsed play time of the item, in milliseconds. */
    public void onPlayCallPlayTime(Aweme aweme, long playTime, String feedType) {
    }

    public void onPlayFinishFirst(Aweme aweme, String feedType) {
    }

    public void onPlayStop(String playId, Aweme aweme, String feedType) {
    }
}
