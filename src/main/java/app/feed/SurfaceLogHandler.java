/*
 * Render stage that schedules a LogCallback on the engine at prepare, and whose logEvent forwards
 * a flag and message to the engine's current surface.
 */
package app.feed;

import android.view.Surface;

import com.ss.ttvideoengine.TTVideoEngine;

public final class SurfaceLogHandler extends RenderStage {

    public SurfaceLogHandler(VideoContext tracker) {
        super(tracker);
    }

    @Override
    public final void prepare() {
        TTVideoEngine engine = videoContext.getEngine();
        if (engine == null) {
            return;
        }

        engine.schedule(new LogCallback(this));
    }

    public final void logEvent(boolean enabled, String message) {
        TTVideoEngine engine = videoContext.getEngine();
        if (engine == null) {
            return;
        }

        Surface surface = engine.LF();
        // Only a SurfaceRenderer receives the event; any other surface, including null, drops it.
        if (surface instanceof SurfaceRenderer) {
            ((SurfaceRenderer) surface).logEvent(enabled, message);
        }
    }
}
