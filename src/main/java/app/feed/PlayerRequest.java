package app.feed;

import com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener;
import com.ss.android.ugc.playerkit.simapicommon.reporter.IMonitor;

import java.util.List;

/** A player of the play kit: its play list, scenes, views, listeners and playback controls. */
public interface PlayerRequest extends SimPlayerApi {
    PlayerInfo getPlayerProgress();
    PlayerLoader getPlayerLoader();
    PlayerRequest getCorePlayer();
    PlayerVideoSession getPlayerSettings();
    PlayerStatus getPlayerStatus();
    PlaylistInfo getConfig();
    void appendPlayList(List<? extends PlayRequest> requests);
    void attach(ViewLifecycleListener view);
    void bindView(ViewLifecycleListener host);
    void clearPlayList(String scene);
    void detach(ViewLifecycleListener view);
    void handleEvent(PlayRequestEvent event);
    void play(PlayRequest source);
    void prepare(PlayRequest source);
    void removePlayList(List<? extends PlayRequest> requests);
    void setListener(BannerHost listener);
    void setMuted(boolean muted);
    void setPlayList(String scene, List<? extends PlayRequest> requests);
    void setPlayerConfig(PlayerKitConfig config);
    void setSpeed(float speed);
    void startSimKitTask();
    void stopScene(String scene);
    void stopSimKitTask();

    // The same calls under the names some callers give them.

    default PlayerState getState() {
        return getStateReader();
    }

    default PlayerItemContext getContext() {
        return getPlayerContext();
    }

    default PlayerVideoSession getSession() {
        return getSessionHolder();
    }

    default PlayerInfo getVideoInfo() {
        return getPlayerProgress();
    }

    default void setMute(boolean mute) {
        setSilent(mute);
    }

    default void setUIPlayListener(OnUIPlayListener listener) {
        setOnUIPlayListener(listener);
    }

    /**
     * Plays the core player's source (see SourceConverter): the core player prepares it and, with
     * its autoPlay on (SimPlayerBase), starts it once prepared.
     */
    default void play(PlayerParams params) {
        prepare(params);
    }

    /**
     * release() under the form with a key that CachedPlayerWrapper's queued call passes
     * (ARunnableS1S1100000_1); this player releases as a whole, so the key is not used.
     */
    default void release(String key) {
        release();
    }

    /**
     * prepare(PlayRequest) under the form with an id that CachedPlayerWrapper's queued call
     * passes: the request carries that id as its source and video id.
     */
    default void prepare(String id) {
        prepare(new PlayRequest() {
            @Override
            public String getSourceId() {
                return id;
            }

            @Override
            public String getVideoId() {
                return id;
            }
        });
    }

    /** Errors go to the monitor. */
    default void setReporter(IMonitor reporter) {
        setMonitor(reporter);
    }

    /** Mutes, unmutes and configures this player; it reports no volume changes of its own. */
    default VolumeControl getVolumeControl() {
        return new VolumeControl() {
            @Override
            public void mute() {
                setSilent(true);
            }

            @Override
            public void unmute() {
                setSilent(false);
            }

            @Override
            public void setConfig(PlayerKitConfig config) {
                setPlayerConfig(config);
            }

            @Override
            public void setListener(PlayStats listener) {
            }
        };
    }
}
