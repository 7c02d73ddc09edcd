package app.feed;

/**
 * The surface listener FallbackPlayer.attach installs once per host: it ties the player view to
 * the player and the host it was attached for. SurfaceListener declares no callbacks, so it only
 * keeps them.
 */
public final class HostSurfaceListener implements SurfaceListener {
    public final FallbackPlayer player;
    public final ViewLifecycleListener host;
    public final PlayerView playerView;

    public HostSurfaceListener(FallbackPlayer player, ViewLifecycleListener host, PlayerView playerView) {
        this.player = player;
        this.host = host;
        this.playerView = playerView;
    }
}
