package com.ss.android.ugc.aweme.player.sdk.impl.observer;

import app.feed.SubtitleHandler;

/**
 * Made once per subtitle stage, when the player is given a prepare callback while an engine exists
 * (TTVideoPlayer.setPrepareCallback). Nothing in the tree hands it to an engine or asks it for the
 * stage's callback, so it keeps nothing.
 */
public final class PrepareCallbackListener {

    public PrepareCallbackListener(SubtitleHandler handler) {
    }
}
