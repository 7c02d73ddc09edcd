/*
 * Wraps one core player in a feed-player engine that holds back video playback until a surface is
 * ready. The constructor picks the core player from a task setting and wires a shared event router
 * and playlist manager to it. play, resume, pause and stop forward to the core player and then
 * report to the playlist manager. attach and bindView create one player view per host and keep it
 * in a per-host record, held either in a weak map or in the host's extras; an experiment flag,
 * read on every access, chooses which. pendingStart, surfaceReady, playIndex and the last
 * surfaceless source carry state from one call to the next.
 */
package app.feed;

import Y.ACallableS4S0100000_1;

import android.os.Build;
import android.text.TextUtils;
import android.view.Surface;
import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.simkit.SimKitServiceLocator;
import com.ss.android.ugc.aweme.video.simplayer.SimPlayerServiceProvider;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

public final class FallbackPlayer extends PlayerKitDelegateBase implements PlayerKitEngine {
    /**
     * Within this class it is set only by resume, when neither a ready surface nor an mp3 source
     * allows resuming at once; play, pause, stop, stopScene, release and resume itself all clear
     * it.
     */
    public boolean pendingStart;       // flag to resume after surface is ready
    public PlayerRequest corePlayer;
    public PlayerEventRouter eventRouter;
    public BannerHost listener;
    public PlaylistManager playlistManager;
    /**
     * Starts at -1 and each play increments it, so the first play sees 0; preload mode 1 relies on
     * that to prepare only the first source.
     */
    public int playIndex;
    /**
     * Holds the source of the most recent play that found no surface. A repeat play with the same
     * id skips the prepare step.
     */
    public PlayRequest lastSource;
    public WeakReference<ViewLifecycleListener> viewRef;
    public PlayRequest currentSource;
    /**
     * Each attach resets it to false and sets it to true only if the new host's surface is already
     * valid. play and resume check it together with the mp3 test.
     */
    public boolean surfaceReady;
    public PlayRequestStateTracker playState;
    /**
     * Used when the view-tag experiment is off. Weak keys let a host's record disappear once its
     * view is no longer referenced.
     */
    public WeakHashMap<ViewLifecycleListener, PlayerHostInfo> hostInfoByView;
    /**
     * Used when the view-tag experiment is on. The value is only the extras key: the record itself
     * lives in the host's extras, and this map just remembers which hosts have one.
     */
    public WeakHashMap<ViewLifecycleListener, String> tagByView;

    /**
     * The router is built while listener is still null; setListener later pushes the listener into
     * it. When the task-player setting is on, the core player is a SimKitCorePlayer, and
     * startSimKitTask and stopSimKitTask depend on that when they cast it.
     */
    public FallbackPlayer(PlayerSession session) {
        playState = new PlayRequestStateTracker();
        playIndex = -1;
        if (SimKitServiceLocator.getService().getSettings().getTaskSettings().isTaskPlayerEnabled()) {
            corePlayer = new SimKitCorePlayer(session);
        } else {
            corePlayer = SimPlayerServiceProvider.get().createPlayer(session.playerType);
        }
        eventRouter = new PlayerEventRouter(listener, corePlayer);
        corePlayer.setUIPlayListener(eventRouter);
        hostInfoByView = new WeakHashMap<>();
        tagByView = new WeakHashMap<>();
        playlistManager = new PlaylistManager(session, corePlayer, eventRouter);
        corePlayer.setReporter(PlayerKitAppContext.monitor);
        corePlayer.getVolumeControl().register(new PlayerSettingsProvider());
    }

    // Pauses or resumes rendering of the current host view on devices below API 26
    private void updateHostInfo(boolean forceResume) {
        if (Build.VERSION.SDK_INT >= 26) {
            return;
        }
        if (viewRef == null) {
            return;
        }

        PlayerHostInfo info = null;
        // The record is read from wherever getHostInfo stored it under the current flag. If the
        // record, the view reference or the player view is missing, rendering is left as it is.
        if (PlayerExperiments.storeHostInfoInViewTag()) {
            ViewLifecycleListener ref = viewRef.get();
            if (ref == null) {
                return;
            }
            info = (PlayerHostInfo) ref.getExtras().get("PlayerHostInfoTag");
        } else {
            info = hostInfoByView.get(viewRef.get());
        }
        if (info != null) {
            PlayerView target = info.playerView;
            if (target == null) {
                return;
            }
            // pause passes true and gets pauseRendering; resume passes false and gets
            // resumeRendering.
            if (forceResume) {
                target.pauseRendering();
                return;
            }
            target.resumeRendering();
        }

    }

    /**
     * Null-safe: a null source or a null format gives false. mp3 sources need no surface, so play
     * and resume start them at once.
     */
    public static boolean isMp3(PlayRequest source) {
        return source != null && TextUtils.equals(source.getFormat(), "mp3");
    }
    @Override
    public final PlaylistInfo getConfig() {
        return playlistManager.playlist;
    }
    @Override
    public final void setVolume(float volume) {
        corePlayer.setVolume(volume);
    }

    /**
     * Every call advances playIndex and clears pendingStart. With a surface ready, or for an mp3,
     * the source plays at once, and a load is triggered if its config has loadOnPlay set.
     * Otherwise the source is at most prepared, depending on the preload mode.
     */
    @Override
    public final void play(PlayRequest source) {
        PlayRequestChecker.check(source);
        currentSource = source;
        playIndex++;
        playState.onPlay(source);
        pendingStart = false;
        // lastSource is not updated on this path, so the same-id check below only compares against
        // requests made while no surface was ready.
        if (surfaceReady || isMp3(source)) {
            corePlayer.play(SourceConverter.convert(source, (Surface) null));
            playlistManager.onPlay(source);
            FeedPreloadPlayConfig options = source.getPlayConfig();
            if (options != null && options.loadOnPlay) {
                getPlayerLoader().load();
            }
            return;
        }
        // No surface yet: only prepare a new source, depending on the preload mode
        if (lastSource != null && TextUtils.equals(lastSource.getId(), source.getId())) {
            lastSource = source;
            return;
        }
        int delayedEnabled = ((Number) PlayerExperiments.preloadMode.getValue()).intValue();
        // Mode 0 prepares every source. Mode 1 prepares only when playIndex is 0, which is the
        // first play since construction (-1 incremented once). Any other value prepares nothing.
        // Example: in mode 1, a second surfaceless play has index 1 and prepares nothing.
        if (delayedEnabled == 0 || (delayedEnabled == 1 && playIndex == 0)) {
            corePlayer.prepare(SourceConverter.convert(source, (Surface) null));
        }
        lastSource = source;
    }

    /**
     * Sets the current host and drops surface readiness first, so a host without a container
     * leaves surfaceReady false and play and resume wait. The player view and its surface listener
     * are created once per host record and reused on later attaches. If the view's surface is
     * already valid, it is handed to the core player right away.
     */
    @Override
    public final void attach(ViewLifecycleListener view) {
        viewRef = new WeakReference<>(view);
        surfaceReady = false;
        FrameLayout container = view.getContainer();
        if (container == null) {
            return;
        }
        PlayerHostInfo info = getHostInfo(view);
        if (info.playerView == null) {
            if (PlayerExperiments.createViewOnMainThread()) {
                // Either branch stores the new view in the record, so later calls for the same
                // host reuse it.
                info.playerView = (PlayerView) BlockingMainThreadExecutor.callOnMain(new ACallableS4S0100000_1(container, 176));
            } else {
                info.playerView = PlayerViewWrapper.create(container, PlayerFeatureFlags.INSTANCE.getViewType());
            }
        }
        if (info.surfaceListener == null) {
            PlayerView target = info.playerView;
            BoundSurfaceListener listener = new BoundSurfaceListener(this, view, target);
            target.setCallback(listener);
            if (view.getSurfaceConfig() != null) {
                target.setSurfaceConfig(view.getSurfaceConfig());
            }
            info.surfaceListener = listener;
        }
        PlayerView target = info.playerView;
        if (target.getSurface() != null && target.getSurface().isValid()) {
            surfaceReady = true;
            corePlayer.setSurface(target.getSurface());
        }
    }

    @Override
    public final void setPlayerConfig(PlayerKitConfig config) {
        VolumeControl control = corePlayer.getVolumeControl();
        control.register(config);
    }

    /**
     * The router was built with no listener, so the listener must be pushed into it as well as
     * kept here.
     */
    @Override
    public final void setListener(BannerHost listener) {
        this.listener = listener;
        eventRouter.listener = listener;
    }

    @Override
    public final void clearPlayList(String scene) {
        playlistManager.clear(scene);
    }

    /**
     * requests must be non-null because its size is read first. The playlist manager gets the list
     * before keys are resolved for the same requests.
     */
    @Override
    public final void setPlayList(String scene, List<? extends PlayRequest> requests) {
        requests.size();
        playlistManager.setPlayList(scene, requests);
        SourceKeyResolver.INS.resolve(requests);
    }

    @Override
    public final void appendPlayList(List<? extends PlayRequest> requests) {
        playlistManager.append(requests);
    }

    @Override
    public final void setMuted(boolean muted) {
        corePlayer.setMute(muted);
    }

    /**
     * Rendering of the host view is paused (below API 26) before the core player pauses, and any
     * pending start is cancelled.
     */
    @Override
    public final void pause() {
        updateHostInfo(true);
        pendingStart = false;
        corePlayer.pause();
        playlistManager.onPause();
    }

    @Override
    public final void setSpeed(float speed) {
        corePlayer.setSpeed(speed);
        playState.onSpeedChanged(speed);
    }

    @Override
    public final void prepare(PlayRequest source) {
        corePlayer.prepare(SourceConverter.convert(source, (Surface) null));
    }

    /**
     * Forgets the current host whichever view is passed. Only that view's record is dropped, and
     * only from the store the flag selects now; its player view is not released here.
     */
    @Override
    public final void detach(ViewLifecycleListener view) {
        viewRef = null;
        if (PlayerExperiments.storeHostInfoInViewTag()) {
            tagByView.remove(view);
        } else {
            hostInfoByView.remove(view);
        }
    }

    @Override
    public final void stopScene(String scene) {
        viewRef = null;
        pendingStart = false;
        corePlayer.stop();
        playlistManager.onStop();
    }

    @Override
    public final void removePlayList(List<? extends PlayRequest> requests) {
        playlistManager.remove(requests);
    }

    /**
     * A null currentSource is not an mp3. With no ready surface and a non-mp3 source, nothing
     * resumes now and the request is recorded in pendingStart.
     */
    @Override
    public final void resume() {
        updateHostInfo(false);
        pendingStart = false;
        if (surfaceReady || isMp3(currentSource)) {
            corePlayer.resume();
            playlistManager.onResume();
        } else {
            pendingStart = true;
        }
    }

    /**
     * Prepares a host's player view without making that host current: viewRef, surfaceReady and
     * the core player's surface stay unchanged. The new listener is set on the view but not stored
     * in the record's surfaceListener, so a later attach for the same host installs its own.
     */
    @Override
    public final void bindView(ViewLifecycleListener host) {
        if (host == null) {
            return;
        }
        FrameLayout container = host.getContainer();
        if (container == null) {
            return;
        }

        PlayerHostInfo info = getHostInfo(host);
        if (info.playerView == null) {
            PlayerView result = null;
            if (PlayerExperiments.createViewOnMainThread()) {
                result = (PlayerView) BlockingMainThreadExecutor.callOnMain(new ACallableS4S0100000_1(container, 177));
            } else {
                result = PlayerViewWrapper.create(container, PlayerFeatureFlags.INSTANCE.getViewType());
            }
            BoundSurfaceListener listener = new BoundSurfaceListener(this, host, result);
            result.setCallback(listener);
            if (host.getSurfaceConfig() != null) {
                result.setSurfaceConfig(host.getSurfaceConfig());
            }
            info.playerView = result;
        }
        PlayerView target = info.playerView;
        if (target.getSurface() != null && target.getSurface().isValid()) {
            target.getSurface();
        }
    }

    /**
     * Drops the host reference and the pending start, then stops the core player and notifies the
     * playlist manager. surfaceReady and the host records are left in place.
     */
    @Override
    public final void stop() {
        viewRef = null;
        pendingStart = false;
        corePlayer.stop();
        playlistManager.onStop();
    }

    /**
     * Releases the core player and the playlist, then every player view still reachable from the
     * store the flag selects. Hosts already dropped from the weak maps are skipped, and the maps
     * themselves are not cleared.
     */
    @Override
    public final void release() {
        viewRef = null;
        pendingStart = false;
        corePlayer.release();
        playlistManager.release();
        Collection<PlayerHostInfo> infos = null;
        if (PlayerExperiments.storeHostInfoInViewTag()) {
            Set<ViewLifecycleListener> keys = tagByView.keySet();
            List<PlayerHostInfo> results = new ArrayList<>();

            for (ViewLifecycleListener key : keys) {
                PlayerHostInfo info = (PlayerHostInfo) key.getExtras().get("PlayerHostInfoTag");
                if (info != null) {
                    results.add(info);
                }
            }
            infos = results;
        } else {
            infos = hostInfoByView.values();
        }

        for (PlayerHostInfo info : infos) {
            PlayerView target = info.playerView;
            if (target != null) {
                target.release();
            }
        }
    }

    /**
     * The cast holds only while the task setting has the same value it had at construction, when
     * the core player's type was chosen.
     */
    @Override
    public final void startSimKitTask() {
        if (SimKitServiceLocator.getService().getSettings().getTaskSettings().isTaskPlayerEnabled()) {
            PlayerRequest player = corePlayer;
            SimKitCorePlayer obj = (SimKitCorePlayer) player;
            obj.startTask();
        }
    }

    @Override
    public final void stopSimKitTask() {
        if (SimKitServiceLocator.getService().getSettings().getTaskSettings().isTaskPlayerEnabled()) {
            PlayerRequest player = corePlayer;
            SimKitCorePlayer obj = (SimKitCorePlayer) player;
            obj.stopTask();
        }
    }

    @Override
    public final PlayerStatus getPlayerStatus() {
        PlayerState engine = corePlayer.getState();
        return new PlayerStatusImpl(engine);
    }

    @Override
    public final PlayerInfo getPlayerProgress() {
        PlayerItemContext sessionState = corePlayer.getContext();
        return new PlayerInfoImpl(sessionState);
    }

    /**
     * Each call returns a new wrapper around the core player's volume control.
     */
    @Override
    public final PlayerLoader getPlayerLoader() {
        VolumeControl manager = corePlayer.getVolumeControl();
        return new PlayerLoaderImpl(manager);
    }

    @Override
    public final PlayerVideoSession getPlayerSettings() {
        return corePlayer.getSession();
    }

    @Override
    public final PlayerRequest getCorePlayer() {
        return corePlayer;
    }

    /**
     * Returns null when no host is attached or the attached view is no longer referenced.
     */
    public final ViewLifecycleListener getCurrentView() {
        if (viewRef != null) {
            ViewLifecycleListener result = (ViewLifecycleListener) viewRef.get();
            return result;
        }
        return null;
    }

    /**
     * Returns the host's record, creating and storing one on first use. In tag mode the record
     * lives in the host's extras and tagByView marks the host; a marked host whose extras no
     * longer hold the record gets a fresh one. The flag is read on each call, so a record stored
     * under one mode is not found under the other.
     */
    private PlayerHostInfo getHostInfo(ViewLifecycleListener host) {
        PlayerHostInfo info = null;
        if (PlayerExperiments.storeHostInfoInViewTag()) {
            if (tagByView.containsKey(host)) {
                info = (PlayerHostInfo) host.getExtras().get("PlayerHostInfoTag");
                if (info != null) {
                    return info;
                }
            }
            info = new PlayerHostInfo();
            host.getExtras().put("PlayerHostInfoTag", info);
            tagByView.put(host, "PlayerHostInfoTag");
        } else {
            info = hostInfoByView.get(host);
            if (info == null) {
                info = new PlayerHostInfo();
                hostInfoByView.put(host, info);
            }
        }

        return info;
    }
}
