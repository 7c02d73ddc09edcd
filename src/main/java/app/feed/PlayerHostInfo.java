package app.feed;

/**
 * What a player keeps for one host view: the PlayerView made for it, and the surface listener
 * installed on that PlayerView (set once, so repeated attaches do not stack listeners).
 */
public final class PlayerHostInfo {
    public PlayerView playerView;
    public SurfaceListener surfaceListener;
}
