/*
 * Plays a countdown as a queue of sounds from a three-stream SoundPool, starting one queued sound
 * per second until the queue empties. A toggle read in the constructor picks the thread: a
 * dedicated HandlerThread that the callbacks post to, or the constructing thread's looper, where
 * the pool is built at once and the callbacks run directly. The queue and pool are shared by
 * playInternal, playNext and releaseNow.
 */
package app.feed;

import Y.ARunnableS0S0101000_1;
import Y.ARunnableS2S0100000_1;

import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.zhiliaoapp.musically.tg.R;

import java.util.LinkedList;

public final class CountDownSoundManager implements TrimCallback {
    /**
     * Holds the sound ID most recently taken from the queue, not a stream ID; null once the queue
     * is drained or after release.
     */
    public Integer lastStreamId;
    public SoundPool soundPool;
    public boolean isReleased;
    /**
     * Integer.MIN_VALUE until initSoundPool stores the IDs returned by load.
     */
    public int soundA = Integer.MIN_VALUE;
    public int soundB = Integer.MIN_VALUE;
    public int soundC = Integer.MIN_VALUE;
    public LinkedList<Integer> soundQueue = new LinkedList<>();

    public HandlerThread soundThread;
    public final Handler handler;

    public CountDownSoundManager() {
        boolean resolvedToggle = ResolvedToggleHolder.isResolvedToggle();
        CreativeToolLog.debug("CountDownSoundManager", "Operate in bg enabled: " + resolvedToggle);

        if (resolvedToggle) {
            HandlerThread thread = new HandlerThread("CountDownSoundManager");
            this.soundThread = thread;
            thread.start();
            Looper looper = thread.getLooper();
            handler = new Handler(looper);
            handler.post(new ARunnableS2S0100000_1(this, 128));
        } else {
            // The no-argument Handler binds to the current thread's looper, so this branch needs a
            // constructing thread that has one.
            handler = new Handler();
            initSoundPool();
        }
    }

    @Override
    public void onTrimStart() {
        // Each callback reads the toggle again instead of checking whether soundThread exists.
        if (ResolvedToggleHolder.isResolvedToggle()) {
            handler.post(new ARunnableS2S0100000_1(this, 130));
        } else {
            releaseNow();
        }
    }

    @Override
    public void onTrimChanged(int value) {
        if (ResolvedToggleHolder.isResolvedToggle()) {
            handler.post(new ARunnableS0S0101000_1(this, value, 6));
        } else {
            playInternal(value);
        }
    }

    public void initSoundPool() {
        CreativeToolLog.debug("CountDownSoundManager", "Init sound pool");
        AudioAttributes attributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build();

        SoundPool pool = new SoundPool.Builder()
                .setMaxStreams(3)
                .setAudioAttributes(attributes)
                .build();
        this.soundPool = pool;
        this.soundA = pool.load(AppEnvironmentHolder.application, R.raw.shot_count_down_a, 1);
        this.soundB = soundPool.load(AppEnvironmentHolder.application, R.raw.shot_count_down_b, 1);
        this.soundC = soundPool.load(AppEnvironmentHolder.application, R.raw.shot_count_down_c, 1);
    }

    public void playInternal(int countdownMode) {
        CreativeToolLog.debug("CountDownSoundManager", "Play internal, count down mode: " + countdownMode);
        // A 10-second countdown starts with seven extra ticks
        if (countdownMode == 10) {
            for (int i = 0; i < 7; i++) {
                soundQueue.offer(soundA);
            }
        }
        // Every countdown ends B, B, C; mode 10 makes the queue 7 + 3 = 10 sounds, ten seconds at
        // one per second, and any other mode three.
        soundQueue.offer(soundB);
        soundQueue.offer(soundB);
        soundQueue.offer(soundC);
        playNext();
    }

    public void playNext() {
        Integer streamId = soundQueue.poll();
        lastStreamId = streamId;
        if (streamId != null) {
            int id = streamId;
            soundPool.play(id, 1.0f, 1.0f, 1, 0, 1.0f);
            // Schedules the next pop one second later; the chain stops when poll returns null.
            handler.postDelayed(new ARunnableS2S0100000_1(this, 129), 1000L);
        }
    }

    public void releaseNow() {
        CreativeToolLog.debug("CountDownSoundManager", "Release, isReleased: " + isReleased);
        if (!isReleased) {
            // Dropping pending messages first keeps a delayed play from reaching the released
            // pool.
            handler.removeCallbacksAndMessages(null);
            soundPool.release();
            lastStreamId = null;
            soundQueue.clear();
            isReleased = true;

            if (soundThread != null) {
                // quitSafely still runs messages already due before the looper stops.
                soundThread.quitSafely();
            }
        }
    }
}
