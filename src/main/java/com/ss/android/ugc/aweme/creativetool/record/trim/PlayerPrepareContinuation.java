/*
 * Runs on the UI executor once the player has been created. If the activity was destroyed in the
 * meantime, it releases the new player; otherwise it starts playback at the saved position.
 */
package com.ss.android.ugc.aweme.creativetool.record.trim;

import app.feed.Continuation;
import app.feed.TaskExecutor;

public final class PlayerPrepareContinuation implements Continuation {
    public final RepeatMusicPlayer player;

    public PlayerPrepareContinuation(RepeatMusicPlayer player) {
        this.player = player;
    }

    public Object then(TaskExecutor task) {
        // onDestroy may have run before mediaPlayer was assigned, so its release() missed this
        // player.
        if (player.released) {
            if (player.mediaPlayer != null) {
                player.mediaPlayer.release();
            }
            return null;
        }
        player.playFrom(player.position);
        return null;
    }
}
