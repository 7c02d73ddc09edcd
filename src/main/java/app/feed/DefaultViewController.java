package app.feed;

import android.view.Surface;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * SimKitPlayer's view controller: one PlayerView per host container (kept in the host's extras
 * under "PlayerHostInfoTag", as FallbackPlayer does in tag mode). Attaching hands the view's valid
 * surface to the core player; play and resume go to the core player. Every call on the core
 * player is null-guarded, like SimKitPlayer's.
 */
public final class DefaultViewController implements PlayerViewController {
    public final PlayerRequest corePlayer;
    public PlayerEventRouter eventRouter;
    /** The views this controller created, released together. */
    public final List<PlayerView> playerViews = new ArrayList<>();

    public DefaultViewController(PlayerRequest corePlayer) {
        this.corePlayer = corePlayer;
    }

    /** The host's player view, created in its container on first use; null without a container. */
    private PlayerView getPlayerView(ViewLifecycleListener host) {
        if (host == null) {
            return null;
        }
        FrameLayout container = host.getContainer();
        if (container == null) {
            return null;
        }
        PlayerHostInfo info = (PlayerHostInfo) host.getExtras().get("PlayerHostInfoTag");
        if (info == null) {
            info = new PlayerHostInfo();
            host.getExtras().put("PlayerHostInfoTag", info);
        }
        if (info.playerView == null) {
            info.playerView = PlayerViewWrapper.create(container, PlayerFeatureFlags.INSTANCE.getViewType());
            this.playerViews.add(info.playerView);
        }
        return info.playerView;
    }

    @Override
    public final void attach(ViewLifecycleListener view) {
        PlayerView target = getPlayerView(view);
        if (target == null) {
            return;
        }
        Surface surface = target.getSurface();
        if (surface != null && surface.isValid() && this.corePlayer != null) {
            this.corePlayer.setSurface(surface);
        }
    }

    @Override
    public final void bind(ViewLifecycleListener host) {
        getPlayerView(host);
    }

    @Override
    public final void play(PlayRequest source) {
        if (this.corePlayer != null) {
            this.corePlayer.play(source);
        }
    }

    @Override
    public final void resume() {
        if (this.corePlayer != null) {
            this.corePlayer.resume();
        }
    }

    @Override
    public final void release() {
        for (PlayerView view : this.playerViews) {
            view.release();
        }
        this.playerViews.clear();
        this.eventRouter = null;
    }

    @Override
    public final void setEventRouter(PlayerEventRouter router) {
        this.eventRouter = router;
    }

    /** The views are kept as they are: the decoder choice is the core player's. */
    @Override
    public final void onSoftwareDecode() {
    }
}
