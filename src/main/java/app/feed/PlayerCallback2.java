package app.feed;

import java.util.Map;

import org.json.JSONObject;

/** Hears what a player does: play, pause, seek, buffering, speed, and its raw events. */
public interface PlayerCallback2 {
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
}
