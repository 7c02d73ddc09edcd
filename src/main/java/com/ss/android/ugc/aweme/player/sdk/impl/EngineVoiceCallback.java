package com.ss.android.ugc.aweme.player.sdk.impl;

import app.feed.VideoContext;

/**
 * The engine's audio (voice) callback of a player, handed to its engine once the engine is set up
 * (TTVideoPlayer.initEngine).
 */
public final class EngineVoiceCallback {
    public EngineVoiceCallback(VideoContext player) {
        // Nothing reads the player back, so it is not kept.
    }
}
