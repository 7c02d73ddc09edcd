package app.feed;

/**
 * The surface listener FallbackPlayer.bindView installs on a player view it newly created: it ties
 * the player view to the player and the host it was bound for. SurfaceListener declares no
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
