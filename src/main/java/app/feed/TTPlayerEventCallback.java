package app.feed;

import java.util.Map;

import org.json.JSONObject;

/** Hears what a player does: play, pause, seek, buffering, speed, and its raw events. */
public interface TTPlayerEventCallback {
    void onBuffering(int i);
    void onPosition(long j);
    void onStart();
    void onFlush();
    void onClearCache();
    void onPause();
    void onRelease();
    void onStop();
    void onMute(boolean z);
    void onReset();
    void onFinished(boolean z);
    void onCacheMode();
    void onPreload();
    void onPlay();
    void onRewind();
    void onRateChanged(int i, float f);
    void onSpeedChanged(float f);
    void onEvent(int i, int i2, Object obj, Map map);
    void onTimed(int i, long j, long j2, Map map);
    void onJsonEvent(int i, JSONObject jSONObject);
    void onSeek(long j, int i);

    /** The player's volume was set (TTVideoPlayer.setVolume: engine volume, percent): onRateChanged. */
    default void setRenderer(int i, float f) {
        onRateChanged(i, f);
    }

    /** Playback came to its end: onFinished. */
    default void onCompletion(boolean z) {
        onFinished(z);
    }

    // The engine's playback events a player passes on (EnginePlaybackListener): the ones that
    // say the same as a hook above call it; a listener overrides the others it cares about.

    /** The engine started playing: onStart. */
    default void onStartPlay() {
        onStart();
    }

    /** The engine started again after a pending start (TTVideoPlayer.markPending). */
    default void onResumePlay() {
    }

    /** The engine has prepared the video. */
    default void onPrepared() {
    }

    /** The engine played the video to its end. */
    default void onPlayEnd() {
    }

    /** The engine's play state became playing. */
    default void onStatePlaying() {
    }

    /** The engine's play state became stopped. */
    default void onStateStopped() {
    }

    /** The engine's play state became paused. */
    default void onStatePaused() {
    }

    /** The engine stopped playback: onStop. */
    default void onPlaybackStop() {
        onStop();
    }

    /** The engine paused playback: onPause. */
    default void onPlayPaused() {
        onPause();
    }

    /** A monitor event of the engine with its two values and info map. */
    default void onMonitorEvent(int event, long value, long value2, Map<Integer, String> info) {
    }

    /** The play position in milliseconds: onPosition. */
    default void updatePosition(long position) {
        onPosition(position);
    }

    /** The play position with the percent of the duration it is at. */
    default void updateProgress(long position, int percent) {
    }
}
