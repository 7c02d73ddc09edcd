package app.feed;

/**
 * The surface listener FallbackPlayer installs on a player view (attach, once per host; bindView,
 * on a view it newly created): it ties the player view to the player and its host. SurfaceListener declares no
 * callbacks, so it only keeps them.
 */
public final class BoundSurfaceListener implements SurfaceListener {
    public final FallbackPlayer player;
    public final ViewLifecycleListener host;
    public final PlayerView playerView;

    public BoundSurfaceListener(FallbackPlayer player, ViewLifecycleListener host, PlayerView playerView) {
        this.player = player;
        this.host = host;
        this.playerView = playerView;
    }
}
