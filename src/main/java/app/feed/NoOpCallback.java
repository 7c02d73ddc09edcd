package app.feed;

import java.util.Map;

import org.json.JSONObject;

/**
 * Every TTPlayerEventCallback method has an empty body, so this fits anywhere a callback is required but
 * no reaction is wanted. The class is final, so none of them can be overridden.
 */
public final class NoOpCallback implements TTPlayerEventCallback {
    @Override
    public final void onBuffering(int i) {
    }

    @Override
    public final void onPosition(long j) {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public void onFlush() {
    }

    @Override
    public void onClearCache() {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onRelease() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public void onMute(boolean z) {
    }

    @Override
    public void onReset() {
    }

    @Override
    public final void onFinished(boolean z) {
    }

    @Override
    public void onCacheMode() {
    }

    @Override
    public void onPreload() {
    }

    @Override
    public void onPlay() {
    }

    @Override
    public void onRewind() {
    }

    @Override
    public void onRateChanged(int i, float f) {
    }

    @Override
    public void onSpeedChanged(float f) {
    }

    @Override
    public final void onEvent(int i, int i2, Object obj, Map map) {
    }

    @Override
    public void onTimed(int i, long j, long j2, Map map) {
    }

    @Override
    public void onJsonEvent(int i, JSONObject jSONObject) {
    }

    @Override
    public void onSeek(long j, int i) {
    }
}
