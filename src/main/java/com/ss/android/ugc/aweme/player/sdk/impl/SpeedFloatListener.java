package com.ss.android.ugc.aweme.player.sdk.impl;

import app.feed.VideoContext;

/**
 * Listens to the engine's playback-speed float value for a player (TTVideoPlayer.initEngine sets
 * it on the engine's float listener).
 */
public final class SpeedFloatListener {
    public SpeedFloatListener(VideoContext player) {
        // Nothing reads the player back, so it is not kept.
    }
}
