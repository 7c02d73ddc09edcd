/*
 * Gives subclasses a Handler on the main looper and the VideoContext passed at construction, while
 * leaving every PlayerOperationObserver call empty for them to fill in.
 */
package app.feed;

import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import java.util.Map;

/**
 * Do-nothing base for PlayerOperationObserver: every call is ignored, stats getters return null and
 * buffered percent is 0. Subclasses override only what they need.
 */
public class MainThreadPlayerCallbacks implements PlayerOperationObserver {
    /**
     * Bound to the main looper, so Runnables posted here run on the UI thread whichever thread
     * built this object; not final, so a subclass may replace it.
     */
    public Handler mainHandler;
    /**
     * Kept exactly as passed to the constructor; nothing in this class reads it, so it is there
     * for subclasses.
     */
    public final VideoContext playerContext;

    public MainThreadPlayerCallbacks(VideoContext context) {
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.playerContext = context;
    }

    @Override
    public void prepare() {
    }

    @Override
    public void setSurface(Surface surface) {
    }

    @Override
    public void setOptions(Map<String, Object> map) {
    }

    @Override
    public void setMuted(boolean muted) {
    }

    @Override
    public void pause() {
    }

    @Override
    public void bindSurface(Surface surface) {
    }

    @Override
    public void setLooping(boolean looping) {
    }

    @Override
    public void release() {
    }

    @Override
    public void stop() {
    }

    @Override
    public void reset() {
    }

    @Override
    public void play() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void checkReady() {
    }

    @Override
    public void rewind() {
    }

    @Override
    public void flush() {
    }

    @Override
    public void clearCache() {
    }

    @Override
    public void isPrepared() {
    }

    @Override
    public void isStalled() {
    }

    @Override
    public void isMuted() {
    }

    @Override
    public void syncState() {
    }

    /**
     * Null rather than an empty map: CompositePlayerCallbacks skips null answers, so a subclass
     * that leaves this alone adds no entries to the merged stats.
     */
    @Override
    public Map<String, String> getStatsMap1() {
        return null;
    }

    @Override
    public Map<String, String> getStatsMap2() {
        return null;
    }

    @Override
    public Map<String, String> getStatsMap3() {
        return null;
    }

    @Override
    public Map<String, String> getStatsMap4() {
        return null;
    }

    @Override
    public Map<String, String> getStatsMap5() {
        return null;
    }

    @Override
    public void configure(Map<String, Object> map) {
    }

    /**
     * Matches the 0 that CompositePlayerCallbacks.getBufferedPercent returns.
     */
    @Override
    public int getBufferedPercent() {
        return 0;
    }

    @Override
    public void cancelBuffering() {
    }
}
