/*
 * Builds the MediaPlayer for a RepeatMusicPlayer from a URI off the UI thread and stores it on
 * that player. On success, it sets the player up for audio only and makes each completion restart
 * playback on the UI executor, so the track loops.
 */
package com.ss.android.ugc.aweme.creativetool.record.trim;

import app.feed.TaskExecutor;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import java.util.concurrent.Callable;

public final class CreatePlayerCallable implements Callable {
    public final RepeatMusicPlayer player;
    public final Context context;
    public final Uri uri;

    public CreatePlayerCallable(RepeatMusicPlayer player, Context context, Uri uri) {
        this.player = player;
        this.context = context;
        this.uri = uri;
    }

    public Object call() {
        // MediaPlayer.create returns an already prepared player, or null on failure. The result is
        // stored even when null so the continuation that follows sees the failure.
        MediaPlayer created = MediaPlayer.create(context, uri);
        player.mediaPlayer = created;
        if (created != null) {
            // Stream type 3 is AudioManager.STREAM_MUSIC.
            created.setAudioStreamType(3);
            created.setDisplay(null);
            created.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public final void onCompletion(MediaPlayer mediaPlayer) {
                    // Restarts from player.position, the last requested start, not from zero.
                    TaskExecutor.call(new RestartPlaybackCallable(player), TaskExecutor.UI_EXECUTOR, null);
                }
            });
        }
        return null;
    }
}
