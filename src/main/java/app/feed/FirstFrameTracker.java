/*
 * Render stage that times the span from the first options update after play() to the first
 * clearCache call, and stores it in durationMs. play() sets playPending, setOptions turns a
 * pending play into a start time and clears the pending flag, and rewind() clears both flags.
 * prepare() schedules a FirstFrameCallback on the engine when one exists.
 */
package app.feed;

import android.os.SystemClock;
import android.view.Surface;

import com.ss.ttvideoengine.TTVideoEngine;

import java.util.Map;

public final class FirstFrameTracker extends RenderStage {

    public boolean playPending;
    public boolean startTimeSet;
    public long startTimeMs;
    public long durationMs;
    public PlayerRequest request;
    /** When set, TTVideoPlayer.reset keeps its engine (as for a loop) instead of making a new one. */
    public boolean flag;

    public FirstFrameTracker(VideoContext tracker) {
        super(tracker);
    }

    @Override
    public final void prepare() {
        TTVideoEngine engine = videoContext.getEngine();
        if (engine == null) {
            return;
        }

        engine.schedule(new FirstFrameCallback(this));
    }

    @Override
    public final void setSurface(Surface surface) {
        if (startTimeSet) {
            SystemClock.elapsedRealtime();
        }
    }

    @Override
    public final void setOptions(Map<String, Object> options) {
        if (playPending) {
            startTimeSet = true;
            startTimeMs = SystemClock.elapsedRealtime();
        }
        playPending = false;
    }

    @Override
    public final void play() {
        playPending = true;
    }

    @Override
    public final void rewind() {
        playPending = false;
        startTimeSet = false;
    }

    @Override
    public final void flush() {
        if (startTimeSet) {
            SystemClock.elapsedRealtime();
        }
    }

    @Override
    public final void clearCache() {
        // durationMs is written only while it is still 0, so only the first clearCache after a
        // start counts, and rewind does not reset it. Example: start at 1000 ms and clearCache at
        // 1250 ms gives 250.
        if (startTimeSet && durationMs == 0L) {
            durationMs = SystemClock.elapsedRealtime() - startTimeMs;
        }
    }
}
