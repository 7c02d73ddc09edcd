package app.feed;

/**
 * A player action carrying a surface level, which TTVideoPlayer hands to the engine as option 950.
 */
public interface SurfaceLevelAction extends ActionHolder {
    int getLevel();
}
