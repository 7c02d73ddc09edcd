package app.feed;

/**
 * A player action telling the player its render surface changed. TTVideoPlayer only checks for
 * it by type, and accepts it without passing anything to the engine.
 */
public interface SurfaceUpdateAction extends ActionHolder {
}
