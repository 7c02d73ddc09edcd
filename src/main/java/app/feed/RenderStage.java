package app.feed;

import android.view.Surface;

import java.util.Collections;
import java.util.Map;

/**
 * One stage of a video's playback set-up (options, surface, first frame, ...): the player calls
 * each hook on every stage in turn, and a stage overrides the hooks it takes part in.
 */
public abstract class RenderStage {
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
}
