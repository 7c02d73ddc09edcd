package app.feed;

/**
 * The callback a video player hands its engine for the engine's info reports (TTVideoPlayer's
 * engineCallback).
 */
public interface EngineInfoCallback {
}
