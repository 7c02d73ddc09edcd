package app.feed;

import android.view.Surface;

import com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener;
import com.ss.android.ugc.playerkit.simapicommon.reporter.IMonitor;

/**
 * A sim player that drives one engine (SimPlayerBase): prepare, playback controls, surface,
 * volume, listeners and the parts it is made of. These are the calls of PlayerRequest that such a
 * player answers; the play-list and scene calls of PlayerRequest belong to the kit players.
 */
public interface SimPlayerApi {
    PlayerItemContext getPlayerContext();
    VolumeControl getPlayerControl();
    PlayerVideoSession getSessionHolder();
    PlayerState getStateReader();
    void pause();
    void prepare(PlayerParams request);
    void prepareNext(PlayerParams playRequest);
    void release();
    void resume();
    void sendMessage(MessageTask message);
    void setMonitor(IMonitor monitor);
    void setOnUIPlayListener(OnUIPlayListener listener);
    void setProfileMarker(ProfileMarker marker);
    void setSilent(boolean silent);
    void setSurface(Surface surface);
    void setSurfaceDirectly(Surface surface, boolean direct);
    void setVolume(float volume);
    void setVolumeAndRecord(float volume);
    void stop();
}
