package com.ss.android.ugc.aweme.player.sdk.impl;

import app.feed.EngineInfo;
import app.feed.PlayerListener;
import app.feed.VideoContext;

/**
 * Registered with a player's engine for its engine info reports (TTVideoPlayer.initEngine).
 * EngineInfo carries nothing yet, so a report is received and not passed on.
 */
public final class EngineInfoListener implements PlayerListener {
    public EngineInfoListener(VideoContext player) {
        // Nothing reads the player back, so it is not kept.
    }

    @Override
    public void onVideoEngineInfos(EngineInfo info) {
    }
}
