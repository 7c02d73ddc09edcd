package app.feed;

import android.view.Surface;

import java.util.Collections;
import java.util.Map;

/**
 * One stage of a video's playback set-up (options, surface, first frame, ...): the player calls
 * each hook on every stage in turn, and a stage overrides the hooks it takes part in.
 */
public abstract class RenderStage implements PlayerOperationObserver {
    /** The playback the stage works on; playerContext is the same object. */
    public final VideoContext videoContext;
    public final VideoContext playerContext;

    public RenderStage(VideoContext videoContext) {
        this.videoContext = videoContext;
        this.playerContext = videoContext;
    }

    public void setOptions(Map<String, Object> options) {
    }

    public void prepare() {
    }

    public void isPrepared() {
    }

    public void setSurface(Surface surface) {
    }

    public void bindSurface(Surface surface) {
    }

    public void setMuted(boolean muted) {
    }

    public void play() {
    }

    public void rewind() {
    }

    public void cancelBuffering() {
    }

    public void isMuted() {
    }

    public void isStalled() {
    }

    public void flush() {
    }

    public void clearCache() {
    }

    /** The stage's own parameters for the playback report; none by default. */
    public Map<String, String> getEmptyParams() {
        return Collections.emptyMap();
    }

    /** The stage's parameters for the surface report; none by default. */
    public Map<String, String> getSurfaceParams() {
        return Collections.emptyMap();
    }

    // The other hooks of a player observer (TTVideoPlayer adds every stage to its
    // CompositePlayerCallbacks): a stage takes no part in them unless it overrides them, and
    // answers null for the statistics maps (StatsProvider).

    @Override
    public void checkReady() {
    }

    @Override
    public void configure(Map<String, Object> map) {
    }

    @Override
    public int getBufferedPercent() {
        return 0;
    }

    @Override
    public void pause() {
    }

    @Override
    public void release() {
    }

    @Override
    public void reset() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void setLooping(boolean looping) {
    }

    @Override
    public void stop() {
    }

    @Override
    public void syncState() {
    }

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
}
