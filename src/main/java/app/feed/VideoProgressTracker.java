/*
 * Tracks playback of the current feed video for ad measurement. It turns progress updates into
 * first-quartile, midpoint and third-quartile callbacks and listens for system volume and mute
 * changes. One lazily created instance owns a main-thread handler, a delayed reset task and the
 * volume monitor, whose receiver is registered once at construction. bindAweme installs the
 * quartile and volume listeners for ads and clears state for other items. reset drops the
 * listeners and ends the tracking session.
 */
package app.feed;

import Y.ARunnableS2S0100000_1;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public class VideoProgressTracker {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    public static volatile VideoProgressTracker instance;
    public int progressState;
    public VideoQuartileListener quartileListener;
    public boolean isPlaying;
    public boolean isPaused;
    public Handler handler;
    public long lastProgress;
    public boolean isCompleted;
    public Runnable resetTask;
    public VolumeMonitor audioReceiver;

    public VideoProgressTracker() {
        Looper mainLooper = Looper.getMainLooper();
        handler = new Handler(mainLooper);
        lastProgress = -1L;
        // This task is what setCurrentAweme schedules 200 ms after each call.
        resetTask = new ARunnableS2S0100000_1(this, 157);
        Application application = PlayerKitAppContext.application;
        VolumeMonitor monitor = new VolumeMonitor(application);
        audioReceiver = monitor;
        monitor.receiver = new VolumeChangeReceiver2(monitor);
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.media.VOLUME_CHANGED_ACTION");
        filter.addAction("android.media.STREAM_MUTE_CHANGED_ACTION");

        VolumeMonitor.registerReceiver(monitor.context, monitor.receiver, filter);
    }


    public static VideoProgressTracker getInstance() {
        if (instance == null) {
            synchronized (VideoProgressTracker.class) {
                if (instance == null) {
                    instance = new VideoProgressTracker();
                }
            }
        }
        return instance;
    }

    public static float getVolume(Context context) {
        AudioManager audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        // These stay -1 when no AudioManager is available, and the positive check below turns that
        // into volume 0.
        int streamVolume = -1;
        int streamMaxVolume = -1;
        if (audioManager != null) {
            streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            streamMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        }
        float progress = 0F;
        if (streamVolume > 0 && streamMaxVolume > 0) {
            progress = (float) streamVolume / streamMaxVolume;
        }
        // Truncates to three decimals. For volume 7 of max 15, 0.46667 becomes (int)466 * 0.001,
        // about 0.466.
        return (int) (1000 * progress) * 0.001F;
    }

    public final void onProgress(long position, long duration) {
        // Repeated positions are ignored, so a position never fires a callback twice, and a zero
        // duration never reaches the division.
        if (position != lastProgress && duration != 0L) {
            if (quartileListener != null) {
                float quartile = position / ((float) duration);
                float quartile2 = lastProgress / ((float) duration);
                // A milestone fires when the previous fraction was below it and the new one is at
                // or above it. The previous fraction must be above 0, so the very first update
                // (lastProgress starts at -1) fires nothing. With duration 1000, a jump from 100
                // to 800 goes from 0.1 to 0.8 and fires all three callbacks in order.
                if (quartile >= 0.25F && quartile2 < 0.25F && quartile2 > 0.0F) {
                    quartileListener.onFirstQuartile();
                }
                if (quartile >= 0.5F && quartile2 < 0.5F && quartile2 > 0.0F) {
                    quartileListener.onMidpoint();
                }
                if (quartile >= 0.75F && quartile2 < 0.75F && quartile2 > 0.0F) {
                    quartileListener.onThirdQuartile();
                }
            }
            // lastProgress updates even without a listener, so later checks compare against the
            // newest position.
            lastProgress = position;
        }
    }

    public final void bindAweme(Context context, Aweme aweme, boolean isAd) {
        if (isAd) {
            quartileListener = new ProgressQuartileListener(this, aweme);
            // For ads, both listeners are replaced without calling reset, so the playing, paused
            // and completed flags are kept.
            audioReceiver.listener = new AdVolumeChangeListener(this, aweme, context);
            return;
        }
        // Non-ad items clear both listeners and end any running session.
        reset();
    }

    public final void setCurrentAweme(Aweme aweme) {
        SessionTracker.currentAweme = aweme;
        // Removing before posting means rapid calls keep pushing the task back, so it runs once,
        // 200 ms after the last call.
        handler.removeCallbacks(resetTask);
        handler.postDelayed(resetTask, 200L);
    }

    /**
     * lastProgress is not cleared, so the next quartile check compares against the last position
     * seen before the reset.
     */
    public final void reset() {
        progressState = 0;
        quartileListener = null;
        audioReceiver.listener = null;
        SessionTracker.endSession("sessionFinish");
        // This also cancels any reset task still pending from setCurrentAweme.
        handler.removeCallbacks(resetTask);
        isPlaying = false;
        isPaused = false;
        isCompleted = false;
    }
}
