package com.ss.android.ugc.aweme.player.sdk.api;

/** Told when a video's first frame has been rendered ahead of playback. */
public interface OnPreRenderListener {
    void onPreRenderReady(String videoId);
}
