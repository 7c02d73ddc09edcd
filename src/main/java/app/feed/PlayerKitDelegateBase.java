package app.feed;

import android.view.Surface;

import com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener;
import com.ss.android.ugc.playerkit.simapicommon.reporter.IMonitor;

/**
 * Base of the players that hand playback to a core player (FallbackPlayer, SimKitPlayer): built
 * with no engine of their own, unlike SimPlayerBase, which drives one Player engine. The calls a
 * subclass does not take over go straight to its core player; without one they do nothing and
 * the getters give null.
 */
public abstract class PlayerKitDelegateBase implements PlayerRequest {
    @Override
    public PlayerItemContext getPlayerContext() {
        PlayerRequest core = getCorePlayer();
        return core != null ? core.getPlayerContext() : null;
    }

    @Override
    public VolumeControl getPlayerControl() {
        PlayerRequest core = getCorePlayer();
        return core != null ? core.getPlayerControl() : null;
    }

    @Override
    public PlayerVideoSession getSessionHolder() {
        PlayerRequest core = getCorePlayer();
        return core != null ? core.getSessionHolder() : null;
    }

    @Override
    public PlayerState getStateReader() {
        PlayerRequest core = getCorePlayer();
        return core != null ? core.getStateReader() : null;
    }

    @Override
    public void handleEvent(PlayRequestEvent event) {
        PlayerRequest core = getCorePlayer();
        if (core != null) {
            core.handleEvent(event);
        }
    }

    @Override
    public void prepare(PlayerParams request) {
        PlayerRequest core = getCorePlayer();
        if (core != null) {
            core.prepare(request);
        }
    }

    @Override
    public void prepareNext(PlayerParams playRequest) {
        PlayerRequest core = getCorePlayer();
        if (core != null) {
            core.prepareNext(playRequest);
        }
    }

    @Override
    public void sendMessage(MessageTask message) {
        PlayerRequest core = getCorePlayer();
        if (core != null) {
            core.sendMessage(message);
        }
    }

    @Override
    public void setMonitor(IMonitor monitor) {
        PlayerRequest core = getCorePlayer();
        if (core != null) {
            core.setMonitor(monitor);
        }
    }

    @Override
    public void setOnUIPlayListener(OnUIPlayListener listener) {
        PlayerRequest core = getCorePlayer();
        if (core != null) {
            core.setOnUIPlayListener(listener);
        }
    }

    @Override
    public void setProfileMarker(ProfileMarker marker) {
        PlayerRequest core = getCorePlayer();
        if (core != null) {
            core.setProfileMarker(marker);
        }
    }

    @Override
    public void setSilent(boolean silent) {
        PlayerRequest core = getCorePlayer();
        if (core != null) {
            core.setSilent(silent);
        }
    }

    @Override
    public void setSurface(Surface surface) {
        PlayerRequest core = getCorePlayer();
        if (core != null) {
            core.setSurface(surface);
        }
    }

    @Override
    public void setSurfaceDirectly(Surface surface, boolean direct) {
        PlayerRequest core = getCorePlayer();
        if (core != null) {
            core.setSurfaceDirectly(surface, direct);
        }
    }

    @Override
    public void setVolumeAndRecord(float volume) {
        PlayerRequest core = getCorePlayer();
        if (core != null) {
            core.setVolumeAndRecord(volume);
        }
    }
}
