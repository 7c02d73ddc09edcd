package com.ss.android.ugc.aweme.creativetool.record.trim;

import androidx.lifecycle.LifecycleObserver;
import app.feed.BaseActivity;
import app.feed.LifecycleEvent;
import app.feed.ModeListener;
import app.feed.OnEvent;
import app.feed.TaskExecutor;
import app.feed.ThreadPools;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

/**
 * Plays a music file in a loop from a chosen start position and reports playback progress, tied to
 * an activity's lifecycle. The constructor registers as a lifecycle observer and creates the
 * player on a background pool, then PlayerPrepareContinuation starts it on the UI thread. playFrom
 * seeks, starts playback, schedules a delayed start, and restarts a progress loop on the main
 * looper. Each completion calls playFrom again with the same position. Pause cancels the pending
 * callbacks, and destroy marks the object released and frees the player.
 */
public class RepeatMusicPlayer implements LifecycleObserver {
    public MediaPlayer mediaPlayer;
    /**
     * The last start position given to playFrom; both completion and first start replay from it.
     */
    public int position;
    public int seekDelayMs;
    public ModeListener progressCallback;
    public Runnable progressRunnable;

    public Handler progressHandler = new Handler(Looper.getMainLooper());
    public Handler seekHandler = new Handler(Looper.getMainLooper());
    /**
     * Set only by onDestroy; it lets the async creation path release a player that arrives after
     * destruction.
     */
    public boolean released;
    public Runnable seekRunnable;

    public RepeatMusicPlayer(BaseActivity baseActivity, String musicPath, int seekDelayMs) {
        // Reposts itself with no delay while the player is playing, reporting the current position
        // each time. The loop stops once playback stops or the position passes the duration.
        this.progressRunnable = new Runnable() {
            public final void run() {
                if (RepeatMusicPlayer.this.mediaPlayer != null && RepeatMusicPlayer.this.mediaPlayer.isPlaying()) {
                    int currentPosition = RepeatMusicPlayer.this.mediaPlayer.getCurrentPosition();
                    if (currentPosition <= RepeatMusicPlayer.this.mediaPlayer.getDuration()) {
                        if (RepeatMusicPlayer.this.progressCallback != null) {
                            RepeatMusicPlayer.this.progressCallback.onModeChanged(currentPosition);
                        }
                        RepeatMusicPlayer.this.progressHandler.post(RepeatMusicPlayer.this.progressRunnable);
                    }
                }
            }
        };
        this.seekDelayMs = seekDelayMs;
        baseActivity.getLifecycle().addObserver(this);
        Uri uri = Uri.parse(musicPath);
        // Creation runs on a pool thread and playback on the UI executor, so the MediaPlayer is
        // only touched there after setup.
        TaskExecutor.call(new CreatePlayerCallable(this, baseActivity, uri), ThreadPools.getExecutor(), null).continueWith(new PlayerPrepareContinuation(this), TaskExecutor.UI_EXECUTOR, null);
    }

    private Object prepareMediaPlayer(Context context, Uri uri) {
        MediaPlayer player = MediaPlayer.create(context, uri);
        this.mediaPlayer = player;
        if (player != null) {
            this.mediaPlayer.setAudioStreamType(3);
            this.mediaPlayer.setDisplay(null);
            this.mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public final void onCompletion(MediaPlayer mediaPlayer) {
                    TaskExecutor.call(new RestartPlaybackCallable(RepeatMusicPlayer.this), TaskExecutor.UI_EXECUTOR, null);
                }
            });
        }
        return null;
    }

    private Runnable createSeekRunnable(int position) {
        return new Runnable() {

            public final void run() {
                // Starts the player again after seekDelayMs and restarts the progress loop, unless
                // the player was destroyed or freed in the meantime.
                if (!RepeatMusicPlayer.this.released && RepeatMusicPlayer.this.mediaPlayer != null) {
                    RepeatMusicPlayer.this.mediaPlayer.start();
                    if (RepeatMusicPlayer.this.progressRunnable != null) {
                        RepeatMusicPlayer.this.progressHandler.removeCallbacks(RepeatMusicPlayer.this.progressRunnable);
                    }
                    RepeatMusicPlayer.this.progressHandler.post(RepeatMusicPlayer.this.progressRunnable);
                }
            }
        };
    }

    public final void release() {
        if (this.mediaPlayer != null) {
            if (this.mediaPlayer.isPlaying()) {
                this.mediaPlayer.pause();
            }
            // Stop and release free the native player; setting the field to null makes every later
            // null check skip it.
            this.mediaPlayer.stop();
            this.mediaPlayer.release();
            this.mediaPlayer = null;
        }
        this.progressHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Does nothing but save the position when no player exists yet.
     */
    public final void playFrom(int position) {
        this.position = position;
        if (this.mediaPlayer != null) {
            if (this.mediaPlayer.isPlaying()) {
                this.mediaPlayer.pause();
            }
            if (this.seekRunnable != null) {
                // Drops any earlier delayed start so that quick repeated calls leave only the
                // newest one pending.
                this.seekHandler.removeCallbacks(this.seekRunnable);
            }
            this.seekRunnable = createSeekRunnable(position);
            this.mediaPlayer.seekTo(position);
            this.seekHandler.postDelayed(this.seekRunnable, this.seekDelayMs);
            this.mediaPlayer.start();
            if (this.progressRunnable != null) {
                // Removing before posting keeps a single progress loop running instead of stacking
                // a new one on each call.
                this.progressHandler.removeCallbacks(this.progressRunnable);
            }
            this.progressHandler.post(this.progressRunnable);
        }
    }

    @OnEvent(value = LifecycleEvent.ON_DESTROY)
    public void onDestroy() {
        // Set before the handlers are cleared and the player released, so a continuation that runs
        // later releases its player instead of playing it.
        this.released = true;
        this.seekHandler.removeCallbacksAndMessages(null);
        this.progressHandler.removeCallbacksAndMessages(null);
        release();
    }

    @OnEvent(value = LifecycleEvent.ON_PAUSE)
    public void pause() {
        if (this.mediaPlayer != null && this.mediaPlayer.isPlaying()) {
            this.mediaPlayer.pause();
        }
        if (this.seekRunnable != null) {
            this.seekHandler.removeCallbacks(this.seekRunnable);
        }
        // Stops the progress loop; nothing here resumes playback when the lifecycle resumes.
        this.progressHandler.removeCallbacksAndMessages(null);
    }
}
