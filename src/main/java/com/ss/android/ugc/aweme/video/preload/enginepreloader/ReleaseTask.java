/*
 * Wraps a single pause call on a player control so it can be posted or run as a Runnable.
 */
package com.ss.android.ugc.aweme.video.preload.enginepreloader;

import app.feed.PreloadPlayerControl;

/**
 * Pauses the player, ignoring any exception.
 */
public final class ReleaseTask implements Runnable {

    public ReleaseTask(final PreloadPlayerControl player) {
        this.player = player;
    }

    @Override
    public final void run() {
        PreloadPlayerControl player = this.player;
        // Only Exception subclasses are swallowed silently here; an Error thrown by pause still
        // propagates.
        try {
            player.pause();
        } catch (Exception e) {
        }
    }

    public final PreloadPlayerControl player;
}
