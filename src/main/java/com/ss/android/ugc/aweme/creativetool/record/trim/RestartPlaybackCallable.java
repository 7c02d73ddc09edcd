/*
 * Callable that replays a RepeatMusicPlayer from its saved position; completion listeners queue it
 * on the UI executor so the track repeats.
 */
package com.ss.android.ugc.aweme.creativetool.record.trim;

import java.util.concurrent.Callable;

public final class RestartPlaybackCallable implements Callable {
    public final RepeatMusicPlayer player;

    public RestartPlaybackCallable(RepeatMusicPlayer player) {
        this.player = player;
    }

    public Object call() {
        player.playFrom(player.position);
        return null;
    }
}
