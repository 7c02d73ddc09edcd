/*
 * A feed-player engine that drives the core player directly only for mp3 audio and hands every
 * other source, and all view handling, to a view controller. The constructor chooses the core
 * player from the task setting, wires the event router and configuration providers to it, and
 * builds the controller. If the software-decode experiment is on, a decode hook is also added to
 * the router. Every core-player call is guarded against a null core player. The playlist methods
 * keep no list: they only log or do nothing, and getConfig returns null.
 */
package app.feed;

import Y.ARunnableS0S0200000_1;

import android.text.TextUtils;
import android.view.Surface;
import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener;
import com.ss.android.ugc.aweme.simkit.SimKitServiceLocator;
import com.ss.android.ugc.aweme.video.simplayer.ISimPlayerService;
import com.ss.android.ugc.playerkit.radar.SimRadar;

import java.util.List;
import java.util.Objects;

public final class SimKitPlayer extends PlayerKitDelegateBase implements PlayerKitEngine {
    public PlayRequestStateTracker playerState;
    public PlayRequest currentSource;
    public PlayerEventRouter eventRouter;
    public PlayerViewController viewController;
    /**
     * Created only when the software-decode experiment is on; otherwise it stays null.
     */
    public SoftwareDecodeHook sessionTracker;
    public BannerHost listener;
    public PlayerRequest corePlayer;

    /**
     * When default config is enabled, DefaultPlayerConfig is registered before
     * PlayerSettingsProvider on the same volume control; the settings provider is registered in
     * both cases. The controller receives the router last, after any hook has been added to it.
     */
    public SimKitPlayer(PlayerSession session) {
        this.playerState = new PlayRequestStateTracker();
        if (SimKitServiceLocator.getService().getSettings().getTaskSettings().isTaskPlayerEnabled()) {
            corePlayer = new SimKitCorePlayer(session);
        } else {
            corePlayer = ISimPlayerService.Companion.get().createPlayer(session.playerType);
        }
        eventRouter = new PlayerEventRouter(listener, corePlayer);
        if (corePlayer != null) {
            corePlayer.setUIPlayListener(eventRouter);
        }
        if (corePlayer != null) {
            corePlayer.setReporter(PlayerKitAppContext.monitor);
        }

        if (!SimKitServiceLocator.getService().getSettings().getPlayerSettings().isDefaultConfigEnabled()) {
            SimKitServiceLocator.getService().getSettings().getPlayerSettings();
        } else {
            if (corePlayer != null) {
                VolumeControl manager = corePlayer.getVolumeControl();
                if (manager != null) {
                    manager.register(new DefaultPlayerConfig());
                }
            }
        }

        if (corePlayer != null) {
            VolumeControl loader = corePlayer.getVolumeControl();
            if (loader != null) {
                loader.register(new PlayerSettingsProvider());
            }
        }
        viewController = new DefaultViewController(corePlayer);
        if (PlayerExperiments.enableSoftwareDecodeHook()) {
            sessionTracker = new SoftwareDecodeHook(corePlayer, viewController);
            eventRouter.addListener(sessionTracker);
        }
        viewController.setEventRouter(eventRouter);
    }

    /**
     * For a null source, a null format is compared to mp3, which gives false.
     */
    public static boolean isMp3(PlayRequest source) {
        return TextUtils.equals(source != null ? source.getFormat() : null, "mp3");
    }
    @Override
    public final PlaylistInfo getConfig() {
        return null;
    }
    @Override
    public final void setVolume(float volume) {
        if (corePlayer != null) {
            corePlayer.setVolume(volume);
        }
    }

    /**
     * Attaches a start callback to the source's config before branching, so it is set on both
     * paths. For an mp3, the core player plays the source and the callback runs straight after, on
     * the calling thread. Other sources go to the view controller with the callback already on
     * their config. source must be non-null, since its id is read for the radar scan, and every
     * call is logged.
     */
    @Override
    public final void play(PlayRequest source) {
        PlayRequestChecker.check(source);
        SimRadar.keyScan("PlayerImpl", "play", null, source.getId());
        currentSource = source;
        playerState.onPlay(source);
        FeedPreloadPlayConfig cfg = source.getPlayConfig();
        if (cfg != null) {
            Runnable runnable = new ARunnableS0S0200000_1(source, this, 93);
            cfg.onPlayStarted = runnable;
        }
        // Audio-only sources play directly on the core player
        if (isMp3(source)) {
            source.getId();
            if (corePlayer != null) {
                corePlayer.play(SourceConverter.convert(source, (Surface) null));
            }
            FeedPreloadPlayConfig cfg2 = source.getPlayConfig();
            if (cfg2 != null) {
                Runnable task = cfg2.onPlayStarted;
                if (task != null) {
                    task.run();
                }
            }
        } else {
            viewController.play(source);
        }
        ListenerRegistry logger = PlayerLogHolder.registry;
        PlayerLogUtils.load();
        logger.record("SimKitPlayer_PLAY", source);
    }

    /**
     * Logs the container's simple class name, or null if there is no container, then lets the view
     * controller attach the host. This class keeps no host reference itself.
     */
    @Override
    public final void attach(ViewLifecycleListener view) {
        Object[] args = new Object[2];
        FrameLayout container = view.getContainer();
        Class<?> cls;

        String className = null;
        if (container != null && (cls = container.getClass()) != null) {
            className = cls.getSimpleName();
        }
        args[0] = className;
        args[1] = null;
        SimRadar.keyScan("PlayerImpl", "attach", args);
        viewController.attach(view);
        ListenerRegistry logger = PlayerLogHolder.registry;
        PlayerLogUtils.load();
        logger.record("SimKitPlayer_ATTACH", view);
    }

    /**
     * mp3 requests are handled at once on the calling thread: the priority is cached under the
     * request id, the request becomes the current one, and the core player prepares it. Every
     * other request, including a null one, is posted to the dispatcher's main handler.
     */
    @Override
    public final void handleEvent(PlayRequestEvent event) {
        PlayRequest neoSource = event.request;
        if (isMp3(neoSource)) {
            neoSource.getId();
            PriorityCache.INS.put(event.request.getId(), event.priority);
            CurrentPlayHolder.INS.current = neoSource;
            if (corePlayer != null) {
                corePlayer.prepare(SourceConverter.convert(neoSource, (Surface) null));
            }
            return;
        }
        Runnable task = new ARunnableS0S0200000_1(event, this, 94);
        StrategySingleThreadDispatcher.INS.mainHandler.post(task);
    }

    @Override
    public final void setPlayerConfig(PlayerKitConfig config) {
        if (corePlayer != null) {
            VolumeControl control = corePlayer.getVolumeControl();
            if (control != null) {
                control.register(config);
            }
        }
    }

    @Override
    public final void setListener(BannerHost listener) {
        this.listener = listener;
        if (eventRouter != null) {
            eventRouter.listener = listener;
        }
    }

    /**
     * The playlist calls only report to the radar; no playlist state is kept or changed.
     */
    @Override
    public final void clearPlayList(String scene) {
        SimRadar.keyScan("PlayerImpl", "clearPlayList", "sceneID", scene);
    }

    @Override
    public final void setPlayList(String scene, List<? extends PlayRequest> requests) {

    }

    /**
     * requests must be non-null because its size is logged.
     */
    @Override
    public final void appendPlayList(List<? extends PlayRequest> requests) {
        SimRadar.keyScan("PlayerImpl", "appendPlayList", "size", requests.size());
    }

    @Override
    public final void setMuted(boolean muted) {
        if (corePlayer != null) {
            corePlayer.setMute(muted);
        }
    }

    @Override
    public final void pause() {
        if (corePlayer != null) {
            corePlayer.pause();
        }
    }

    @Override
    public final void setSpeed(float speed) {
        if (corePlayer != null) {
            corePlayer.setSpeed(speed);
        }
        playerState.onSpeedChanged(speed);
    }

    @Override
    public final void prepare(PlayRequest source) {
        if (corePlayer != null) {
            corePlayer.prepare(SourceConverter.convert(source, (Surface) null));
        }
    }

    @Override
    public final void detach(ViewLifecycleListener view) {

    }

    @Override
    public final void stopScene(String scene) {
        if (corePlayer != null) {
            corePlayer.stop();
        }
    }

    @Override
    public final void removePlayList(List<? extends PlayRequest> requests) {
        SimRadar.keyScan("PlayerImpl", "removePlayList", "size", requests.size());
    }

    /**
     * A null currentSource is not an mp3, so resume falls through to the view controller.
     */
    @Override
    public final void resume() {
        if (isMp3(currentSource)) {
            if (currentSource != null) {
                currentSource.getId();
            }
            if (corePlayer != null) {
                corePlayer.resume();
            }
            return;
        }
        viewController.resume();
    }

    @Override
    public final void bindView(ViewLifecycleListener host) {
        viewController.bind(host);
    }

    @Override
    public final void stop() {
        if (corePlayer != null) {
            corePlayer.stop();
        }
    }

    /**
     * Detaches the decode hook from the router and the router from the core player, then releases
     * the core player and finally the controller. eventRouter is null afterwards, so a later
     * setListener no longer reaches a router.
     */
    @Override
    public final void release() {
        if (eventRouter != null) {
            eventRouter.removeListener(sessionTracker);
        }
        if (corePlayer != null) {
            corePlayer.setUIPlayListener((OnUIPlayListener) null);
        }
        eventRouter = null;
        if (corePlayer != null) {
            corePlayer.release();
        }
        viewController.release();
    }

    /**
     * Throws NullPointerException when there is no core player. The cast relies on the task
     * setting keeping its value from construction.
     */
    @Override
    public final void startSimKitTask() {
        if (SimKitServiceLocator.getService().getSettings().getTaskSettings().isTaskPlayerEnabled()) {
            PlayerRequest player = corePlayer;
            Objects.requireNonNull(player, "");
            ((SimKitCorePlayer) player).startTask();
        }
    }

    @Override
    public final void stopSimKitTask() {
        if (SimKitServiceLocator.getService().getSettings().getTaskSettings().isTaskPlayerEnabled()) {
            PlayerRequest player = corePlayer;
            Objects.requireNonNull(player, "");
            ((SimKitCorePlayer) player).stopTask();
        }
    }

    /**
     * With no core player, the result wraps a null state rather than being null itself.
     */
    @Override
    public final PlayerStatus getPlayerStatus() {
        PlayerState statusProvider = null;
        if (corePlayer != null) {
            statusProvider = corePlayer.getState();
        }
        return new PlayerStatusImpl(statusProvider);
    }

    @Override
    public final PlayerInfo getPlayerProgress() {
        PlayerItemContext tracker = null;
        if (corePlayer != null) {
            tracker = corePlayer.getContext();
        }
        return new PlayerInfoImpl(tracker);
    }

    @Override
    public final PlayerLoader getPlayerLoader() {
        VolumeControl manager = null;
        if (corePlayer != null) {
            manager = corePlayer.getVolumeControl();
        }
        return new PlayerLoaderImpl(manager);
    }

    @Override
    public final PlayerVideoSession getPlayerSettings() {
        if (corePlayer != null) {
            return corePlayer.getSession();
        }
        return null;
    }

    @Override
    public final PlayerRequest getCorePlayer() {
        return corePlayer;
    }
}
