package app.feed;

import com.ss.ttvideoengine.TTVideoEngine;

/**
 * The event callback SurfaceStateHandler gives its engine. VideoEngineCallback declares no events
 * here, so nothing reads the handler or the engine it is made with and neither is kept.
 */
public final class EngineSurfaceCallback implements VideoEngineCallback {
    public EngineSurfaceCallback(SurfaceStateHandler handler, TTVideoEngine engine) {
    }
}
