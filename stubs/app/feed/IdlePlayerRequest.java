package app.feed;

import android.view.Surface;

import com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener;
import com.ss.android.ugc.playerkit.simapicommon.reporter.IMonitor;

import java.util.List;

/**
 * Plain stand-in for a player of the video engine, which is not part of the project: it stays
 * idle. Play, prepare and the other controls start nothing, listeners are never called, and the
 * state getters answer null because no playback ever exists, except the play state, which
 * answers idle (not playing, state 0, not prepared) since the feed page reads it on every load.
 */
public class IdlePlayerRequest implements PlayerRequest {
    @Override public PlayerItemContext getPlayerContext() { return null; }
    @Override public VolumeControl getPlayerControl() { return null; }
    @Override public PlayerInfo getPlayerProgress() { return null; }
    @Override public PlayerLoader getPlayerLoader() { return null; }
    @Override public PlayerRequest getCorePlayer() { return null; }
    @Override public PlayerVideoSession getPlayerSettings() { return null; }
    @Override public PlayerVideoSession getSessionHolder() { return null; }
    @Override public PlayerState getStateReader() { return IDLE; }

    private static final PlayerState IDLE = new PlayerState() {
        @Override public boolean isPlaying() { return false; }
        @Override public int getState() { return 0; }
        @Override public boolean isReady() { return false; }
    };
    @Override public PlayerStatus getPlayerStatus() { return null; }
    @Override public PlaylistInfo getConfig() { return null; }
    @Override public void appendPlayList(List<? extends PlayRequest> requests) { }
    @Override public void attach(ViewLifecycleListener view) { }
    @Override public void bindView(ViewLifecycleListener host) { }
    @Override public void clearPlayList(String scene) { }
    @Override public void detach(ViewLifecycleListener view) { }
    @Override public void handleEvent(PlayRequestEvent event) { }
    @Override public void pause() { }
    @Override public void play(PlayRequest source) { }
    @Override public void prepare(PlayRequest source) { }
    @Override public void prepare(PlayerParams request) { }
    @Override public void prepareNext(PlayerParams playRequest) { }
    @Override public void release() { }
    @Override public void removePlayList(List<? extends PlayRequest> requests) { }
    @Override public void resume() { }
    @Override public void sendMessage(MessageTask message) { }
    @Override public void setListener(BannerHost listener) { }
    @Override public void setMonitor(IMonitor monitor) { }
    @Override public void setMuted(boolean muted) { }
    @Override public void setOnUIPlayListener(OnUIPlayListener listener) { }
    @Override public void setPlayList(String scene, List<? extends PlayRequest> requests) { }
    @Override public void setPlayerConfig(PlayerKitConfig config) { }
    @Override public void setProfileMarker(ProfileMarker marker) { }
    @Override public void setSilent(boolean silent) { }
    @Override public void setSpeed(float speed) { }
    @Override public void setSurface(Surface surface) { }
    @Override public void setSurfaceDirectly(Surface surface, boolean direct) { }
    @Override public void setVolume(float volume) { }
    @Override public void setVolumeAndRecord(float volume) { }
    @Override public void startSimKitTask() { }
    @Override public void stop() { }
    @Override public void stopScene(String scene) { }
    @Override public void stopSimKitTask() { }
}
