package app.feed;

/**
 * The callback a video player hands its engine for the engine's events (TTVideoPlayer's
 * engineCallback, set with TTVideoEngine.LB); a PlaybackCallback is one.
 */
public interface EngineInfoCallback {
}
