/*
 * Wraps a Player engine: it turns PlayerParams requests into EventPayload play models, manages the
 * matching playback sessions and forwards control calls to the engine, most of them logged to
 * SimRadar. The constructor wires the engine's event sender, network hook, config, config holder
 * and player listener, and subclasses supply the decoder config, item context and dash info.
 * prepare builds or reuses a model and hands it to engine.setSource. prepareNext builds a preload
 * model with a pending session and pushes it through cachePlayModel. A later prepare whose model
 * has the same request id adopts that pending session instead of creating a new one. An LRU in
 * sourceCache lets prepare reuse an earlier model after resetting its playback fields.
 */
package app.feed;

import android.text.TextUtils;
import android.util.LruCache;
import android.view.Surface;

import com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener;
import com.ss.android.ugc.aweme.player.sdk.api.PlayerControllerDefaults;
import com.ss.android.ugc.aweme.video.simplayer.DefaultNetworkHook;
import com.ss.android.ugc.playerkit.radar.SimRadar;
import com.ss.android.ugc.playerkit.session.Session;
import com.ss.android.ugc.playerkit.simapicommon.reporter.IMonitor;

import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class SimPlayerBase implements SimPlayerApi {
    /**
     * Video models keyed by their key, added in prepare and cleared in release.
     */
    public LinkedHashMap<String, VideoModel> input;
    public LinkedHashMap<String, PlayInfo> playInfoMap;
    public Player engine;
    /**
     * Session created by prepareNext; prepare takes it over and nulls this field when its sourceId
     * equals the model's requestId.
     */
    public Session pendingSession;
    /**
     * Session of the model most recently given to the engine by prepare.
     */
    public Session session;
    public PlayerControllerImpl playerControl;
    public PlayerState player;
    public PlayerSessionHolder playerSession;
    public boolean released;
    public ListenerWrapperHolder forwardUIPlayListener;
    public PlayListenerDispatcher playListenerDispatcher;
    /**
     * Video model from the latest prepare; resume plays by its key when the engine is not yet
     * ready.
     */
    public VideoModel sourceModel;
    /**
     * Model last handed to setSource, whose requestId tags the pause, stop, resume and release
     * logs. prepare sets it to null when no model could be built, while its early returns leave
     * the previous value.
     */
    public EventPayload simPlayModel;
    /**
     * Reset to null at the start of each prepare and rebuilt from createDashInfo in the non-dash
     * branches.
     */
    public DashInfo simRequest;
    /**
     * sourceInfo of a reused cached model; null when no cached model was used.
     */
    public SourceInfo source;
    public boolean autoPlay = true;
    public VolumeState volumeState = new VolumeState();
    /**
     * LRU of play models: prepare looks up by video id, cachePlayModel stores by request id.
     */
    public ModelCacheHolder sourceCache = new ModelCacheHolder();
    public LinkedHashMap<String, PlayerStats> playerStates;
    /**
     * Serves as the engine's player listener and records the prepare start time per video id.
     */
    public PlaySource internalPlayInfo;
    /**
     * Per-request JSON configs; prepare stamps "simplayer_prepare_begin" into the one for its
     * request id.
     */
    public ConfigHolder statListener;
    public PlayerItemContext playerContext;
    /** The UI play listener holder: the same object as forwardUIPlayListener. */
    public ListenerWrapperHolder uiListenerHolder;
    /** The request last handed to prepare. */
    public PlayerParams currentRequest;

    public abstract DecoderSelectorBase createPlayerConfig(boolean enabled);

    /**
     * createPlayerConfig and createPlayerBuilder are called from this constructor, so subclass
     * overrides run before the subclass's own field initialisers.
     */
    public SimPlayerBase(Player player, PlayerOptions options) {
        this.input = new DecodeResultCache();
        this.playInfoMap = new PlayInfoMap();
        this.playerStates = new PlayerStatsCache();
        this.internalPlayInfo = new PlayerStatsUpdater(this);
        this.engine = player;
        this.engine.setEventSender(new VideoPlayqEventSender());
        this.engine.setNetworkHook(DefaultNetworkHook.INSTANCE);
        this.engine.setConfig(createPlayerConfig(options != null && options.enabled));
        ConfigHolderImpl configHolderImpl = new ConfigHolderImpl();
        this.statListener = configHolderImpl;
        this.engine.setConfigHolder(configHolderImpl);
        // Must come before the dispatcher is built, which takes this context.
        this.playerContext = createPlayerBuilder();
        this.playerControl = new PlayerControllerImpl(this.engine);
        this.player = new PlayerStateReader(this.engine);
        this.released = false;
        this.forwardUIPlayListener = new ListenerWrapperHolder();
        this.uiListenerHolder = this.forwardUIPlayListener;
        this.playListenerDispatcher = new PlayListenerDispatcher(this.playerContext, this.playerControl);
        this.engine.setPlayerListener(this.internalPlayInfo);
    }

    @Override
    public void prepare(PlayerParams request) {
        // Stored before any check, so even a rejected request is recorded.
        this.currentRequest = request;
        if (request.videoInfo != null) {
            String vid = request.videoInfo.videoId;
            // Ends the trace of the previously current video, then makes this video current and
            // begins its trace; for example going from "a" to "b" ends a's handle and begins b's.
            TraceHandle handle = TraceRegistry.get(TraceRegistry.currentKey);
            if (handle != null) {
                handle.endTrace();
            }
            TraceRegistry.currentKey = vid;
            TraceHandle fw = TraceRegistry.get(vid);
            if (fw != null) {
                fw.beginTrace();
            }
            SimRadar.keyScan("SimPlayer", "prepare-PlayRequest", "requireSurface:" + request.requireSurface,
                    "audioOnly:" + request.audioOnly, vid, getPlayerTag());
            SimRadar.traceGroup("VIDEO@" + vid);
        } else {
            SimRadar.traceGroup("SimError");
            PlayerKitAppContext.logError();
            new SimPlayError();
            Object[] objArr2 = new Object[1];
            objArr2[0] = getPlayerTag();
            PlayerKitAppContext.logError();
        }
        if (!PlayerExperimentConfigProvider.legacyPrepare()) {
            logPlayRequest(request, false);
        }
        // Cleared so values from an earlier prepare cannot leak into this one.
        this.source = null;
        this.simRequest = null;
        DecodedPlayItemVideoInfo videoInfo = request.videoInfo;
        // With no render config, renderArg is written onto the RenderConfig.Normal object itself,
        // so the value is seen by every later user of that default.
        RenderConfig config = request.renderConfig != null ? request.renderConfig : RenderConfig.Normal;
        config.renderArg = request.renderArg;
        if (videoInfo != null) {
            PlaySource statTimeListener = this.internalPlayInfo;
            String videoId = videoInfo.videoId;
            long now = System.currentTimeMillis();
            // Stat index 1 receives the prepare time, only for a non-empty video id.
            if (statTimeListener != null && !TextUtils.isEmpty(videoId) && now > 0L) {
                statTimeListener.updateLongStat(videoId, 1, now);
            }
        }
        EventPayload cached = null;
        ModelCacheHolder holder = this.sourceCache;
        if (PlayerExperimentConfigProvider.cacheEnabled()) {
            String sourceId = videoInfo != null ? videoInfo.videoId : null;
            // Lookup needs a non-empty video id; null and "" both skip the cache.
            if (!(sourceId == null || sourceId.length() == 0)) {
                EventPayload model = (EventPayload) ((LruCache) holder.cache).get(sourceId);
                if (model != null) {
                    // `instanceof Object` is true just when sourceInfo is non-null, so a
                    // multi-source video reuses only a model with sourceInfo and a single-source
                    // video only one without.
                    boolean sameSourceType = videoInfo != null && videoInfo.isMultiSource() == (model.sourceInfo instanceof Object);
                    // Reuse the cached model after resetting its playback state, otherwise drop it from the cache
                    if (sameSourceType) {
                        model.playbackExtra = null;
                        model.nextExtra = null;
                        model.hasStarted = false;
                        model.isPrepareNext = false;
                        model.hasRendered = false;
                        model.hasCompleted = false;
                        model.preferCache = false;
                        model.allowReuse = true;
                        model.retryCount = 0;
                        model.lastPosition = -1L;
                        model.errorMessage = "";
                        cached = model;
                    } else {
                        ((LruCache) holder.cache).remove(sourceId);
                    }
                }
            }
        }
        // Reached after tracing and logging, so a null videoInfo is still logged before returning.
        if (videoInfo == null) {
            new SimPlayError();
            PlayerKitAppContext.logError();
            PlayerKitAppContext.logError();
            return;
        }
        // A dash URL only reuses a cached model; no new one is built, so without a cache hit this
        // ends in the error path at the bottom.
        if (!TextUtils.isEmpty(videoInfo.getDashUrl())) {
            if (cached != null) {
                this.source = cached.sourceInfo;
                this.session = VideoSessionManager.INSTANCE.createSession(cached.sessionUri);
                if (this.session != null) {
                    this.session.sourceId = cached.requestId;
                    this.session.setCodecType(cached.isBytevc1);
                    this.session.bizSRStrategyStatus = request.bizStatus;
                }
                if (cached.videoModel != null) {
                    cached.videoModel.sessionKey = request.sessionRef;
                }
            }
        } else if (videoInfo.isMultiSource() && request.useMultiSource) {
            this.simRequest = createDashInfo(videoInfo);
            if (cached != null) {
                this.source = cached.sourceInfo;
                this.sourceModel = videoInfo.toVideoModel();
                if (this.sourceModel != null) {
                    this.input.put(this.sourceModel.key, this.sourceModel);
                    this.sourceModel.sessionKey = request.sessionRef;
                }
                // The pending session from prepareNext is adopted only when it was made for this
                // same request id; otherwise a new session is opened on the cached model's URI.
                if (this.pendingSession == null || !TextUtils.equals(this.pendingSession.sourceId, cached.requestId)) {
                    this.session = VideoSessionManager.INSTANCE.createSession(cached.sessionUri);
                    if (this.session != null) {
                        this.session.sourceId = cached.requestId;
                        this.session.setCodecType(cached.isBytevc1);
                        this.session.bizSRStrategyStatus = request.bizStatus;
                    }
                } else {
                    this.session = this.pendingSession;
                    this.pendingSession = null;
                }
                if (this.session != null) {
                    this.session.urlModel = videoInfo.toVideoModel();
                }
            }
        } else {
            // Single-source: convert the video info and build a fresh model only when the cache
            // had none.
            this.simRequest = createDashInfo(videoInfo);
            VideoModel videoModel = VideoInfoConverter.convert(videoInfo);
            if (videoModel != null) {
                this.sourceModel = videoModel;
                this.input.put(this.sourceModel.key, this.sourceModel);
                if (cached == null) {
                    cached = VideoInfoConverter.createPlayModel(this.sourceModel, request.playerContextObj, false, request.preferHardware, request.configObj, request.sessionKey, request.sessionRef, request.sourceArg, this.autoPlay, config, request);
                }
                if (cached != null) {
                    // firstConvert is static, so only the first model through this branch across
                    // all instances is tagged "nor".
                    if (VideoInfoConverter.firstConvert) {
                        VideoInfoConverter.firstConvert = false;
                        cached.convertTag = "nor";
                    }
                    this.sourceModel.sessionKey = request.sessionRef;
                    if (this.pendingSession == null || !TextUtils.equals(this.pendingSession.sourceId, cached.requestId)) {
                        // Here the session URI comes from the converted video model rather than
                        // the cached model's sessionUri.
                        this.session = VideoSessionManager.INSTANCE.createSession(this.sourceModel.getUri());
                        if (this.session != null) {
                            this.session.sourceId = cached.requestId;
                            this.session.setCodecType(cached.isBytevc1);
                            this.session.bizSRStrategyStatus = request.bizStatus;
                        }
                    } else {
                        this.session = this.pendingSession;
                        this.pendingSession = null;
                    }
                }
                if (this.session != null) {
                    this.session.urlModel = this.sourceModel;
                }
            } else {
                new SimPlayError();
                PlayerKitAppContext.logError();
                PlayerKitAppContext.logError();
                return;
            }
        }
        // Common finishing for every branch that produced a model: copy request fields, then give
        // it to the engine.
        if (cached != null) {
            cached.startTime = request.startTime;
            // applyPlayRequest resets startPos to 0 and isPreloaded to false; startTime is set
            // separately here.
            applyPlayRequest(request, cached);
            if (this.statListener != null) {
                JSONObject config2 = this.statListener.getConfig(cached.requestId);
                if (config2 != null) {
                    try {
                        config2.put("simplayer_prepare_begin", System.currentTimeMillis());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            if (request.listenerArg != null) {
                this.playListenerDispatcher.extras = request.listenerArg;
            }
            cached.audioOnly = request.audioOnly;
            cached.requireSurface = request.requireSurface;
            cached.urlModel = videoInfo == null ? UrlDefaults.get((String) null) : videoInfo.getUrlModel();
            cached.loop = request.loop;
            cached.enhanceEnabled = request.enhanceEnabled;
            cached.sceneCode = 0;
            cached.extraFlag = request.extraFlag;
            // Requests without a surface get scene code 300019 instead of 0.
            if (!request.requireSurface) {
                cached.sceneCode = 300019;
            }
            // Codec flag is refreshed from media info before the engine sees the model.
            applyByteVc1Setting(true, cached);
            this.engine.setSource(cached);
            // Muted requests set both channels to 0, others to 1.
            float f = 1.0f;
            if (request.muted) {
                f = 0.0f;
            }
            this.engine.setVolumes(f, f);
            EventFilter.sessionManager.markUsed(cached.sessionUri);
            this.simPlayModel = cached;
            return;
        }
        // No model: log the error and clear simPlayModel so later control calls carry no request
        // id.
        SimRadar.traceGroup("SimError");
        PlayerKitAppContext.logError();
        new SimPlayError();
        PlayerKitAppContext.logError();
        this.simPlayModel = cached;
    }

    @Override
    public void prepareNext(PlayerParams playRequest) {
        if (playRequest.videoInfo == null) {
            new SimPlayError();
            PlayerKitAppContext.logError();
            PlayerKitAppContext.logError();
            return;
        }
        String vid = playRequest.videoInfo.videoId;
        SimRadar.keyScan("SimPlayer", "prepareNext-PlayRequest", vid, getPlayerTag());
        SimRadar.traceGroup("VIDEO@" + vid);
        if (!PlayerExperimentConfigProvider.legacyPrepare()) {
            logPlayRequest(playRequest, true);
        }
        RenderConfig config = playRequest.renderConfig != null ? playRequest.renderConfig : RenderConfig.Normal;
        config.renderArg = playRequest.renderArg;
        DecodedPlayItemVideoInfo videoInfo = playRequest.videoInfo;
        // A non-empty dash URL throws NullPointerException("dashPlayInfo"), and multi-source
        // videos return without preloading.
        if (videoInfo == null || TextUtils.isEmpty(videoInfo.getDashUrl())) {
            if (!playRequest.videoInfo.isMultiSource()) {
                VideoModel convert = VideoInfoConverter.convert(playRequest.videoInfo);
                if (convert != null) {
                    convert.sessionKey = playRequest.sessionRef;
                }
                // The third argument is true here and false in prepare, marking the model as built
                // for a next-video preload.
                EventPayload model = VideoInfoConverter.createPlayModel(convert, playRequest.playerContextObj, true, playRequest.preferHardware, playRequest.configObj, playRequest.sessionKey, playRequest.sessionRef, playRequest.sourceArg, this.autoPlay, config, playRequest);
                if (model != null) {
                    model.videoModel = convert;
                    model.requestTag = playRequest.requestTag;
                    model.nextExtra = playRequest.nextExtra;
                    model.urlModel = playRequest.videoInfo == null ? UrlDefaults.get((String) null) : playRequest.videoInfo.getUrlModel();
                    model.isPrepareNext = true;
                    model.urlModel = playRequest.videoInfo == null ? UrlDefaults.get((String) null) : playRequest.videoInfo.getUrlModel();
                    // Reuses the pending session when it already belongs to this request id, so
                    // repeated preloads of one video keep one session.
                    if (this.pendingSession == null || !TextUtils.equals(this.pendingSession.sourceId, model.requestId)) {
                        this.pendingSession = VideoSessionManager.INSTANCE.createSession(model.sessionUri);
                        if (this.pendingSession != null) {
                            this.pendingSession.sourceId = model.requestId;
                            this.pendingSession.setCodecType(model.isBytevc1);
                            this.pendingSession.bizSRStrategyStatus = playRequest.bizStatus;
                        }
                    }
                    model.enhanceEnabled = playRequest.enhanceEnabled;
                    model.preloadPriority = playRequest.preloadPriority;
                    applyPlayRequest(playRequest, model);
                    model.audioOnly = playRequest.audioOnly;
                    model.sceneCode = 0;
                    if (!playRequest.requireSurface) {
                        model.sceneCode = 300019;
                    }
                    if (model.videoModel != null) {
                        model.videoModel.sessionKey = playRequest.sessionRef;
                    }
                    model.extraFlag = playRequest.extraFlag;
                    // Stores the model for reuse by prepare and starts the engine's preload.
                    cachePlayModel(model);
                    return;
                }
                return;
            }
            return;
        }
        throw new NullPointerException("dashPlayInfo");
    }

    /**
     * Copies per-request fields onto the model; quality fields are copied only when videoInfo is
     * present.
     */
    private void applyPlayRequest(PlayerParams playRequest, EventPayload model) {
        model.tag = playRequest.tag;
        model.category = playRequest.category;
        model.extraConfig = playRequest.extraConfig;
        model.bizId = playRequest.bizId;
        model.startPos = 0L;
        model.preferCache = playRequest.preferCache;
        if (playRequest.videoInfo != null) {
            model.quality = playRequest.videoInfo.quality;
            model.lowQuality = playRequest.videoInfo.lowQuality;
        }
        model.allowReuse = playRequest.allowReuse;
        model.reuseSurface = playRequest.reuseSurface;
        model.isPreloaded = false;
        model.scenario = playRequest.scenario;
        model.enterFrom = playRequest.enterFrom;
        model.pageKey = playRequest.pageKey;
        if (!TextUtils.isEmpty(null)) {
            model.overrideUrl = null;
        }
    }

    /**
     * Marks the decode flag for the video id when the experiment is on, with prepareNext telling
     * the next-video preload apart from a direct prepare; null requests and empty ids are ignored.
     */
    public static void logPlayRequest(PlayerParams playRequest, boolean prepareNext) {
        if (!PlayerExperimentConfigProvider.decodeFlagEnabled() || playRequest == null) {
            return;
        }
        String str = null;
        DecodedPlayItemVideoInfo videoInfo = playRequest.videoInfo;
        if (videoInfo != null) {
            str = videoInfo.videoId;
        }
        if (!TextUtils.isEmpty(str)) {
            EventFilter.sessionManager.setDecodeFlag(str, prepareNext);
        }
    }

    /**
     * Caches the model under its requestId when it is non-empty and caching is enabled, then
     * preloads it in every case.
     */
    public void cachePlayModel(EventPayload model) {
        ModelCacheHolder holder = this.sourceCache;
        String sourceId = model.requestId;
        if (!(sourceId == null || sourceId.length() == 0)) {
            if (PlayerExperimentConfigProvider.cacheEnabled()) {
                ((LruCache) holder.cache).put(sourceId, model);
            }
        }
        SimRadar.traceGroup("VIDEO@" + model.requestId);
        applyByteVc1Setting(false, model);
        this.engine.playPreload(model);
    }

    /**
     * Copies isBytevc1 from the request's media info depending on the bitrate mode: 1 applies to
     * both prepare and preload, 2 only to prepare, 3 only to preload, and 0 or below to neither.
     * For example mode 2 with isPrepare false leaves the flag unchanged. Nothing changes when no
     * media info exists for the request id.
     */
    public static void applyByteVc1Setting(boolean isPrepare, EventPayload model) {
        int bitrateMode = ((Number) PlayerExperimentConfigProvider.bitrateMode.getValue()).intValue();
        if (bitrateMode > 0 && model != null) {
            VideoQualityInfo videoQualityInfo = VideoSessionManager.INSTANCE.getMediaInfo(model.requestId);
            if (videoQualityInfo != null) {
                if (isPrepare) {
                    if (bitrateMode == 1 || bitrateMode == 2) {
                        model.isBytevc1 = videoQualityInfo.isBytevc1();
                    }
                } else {
                    if (bitrateMode == 1 || bitrateMode == 3) {
                        model.isBytevc1 = videoQualityInfo.isBytevc1();
                    }
                }
            }
        }
    }

    @Override
    public void sendMessage(MessageTask message) {
    }

    @Override
    public void setSurface(Surface surface) {
        SimRadar.traceGroup("SimSurface");
        // An invalid surface is logged but still passed to the engine.
        if (surface != null && !surface.isValid()) {
            new InvalidSurfaceError();
            PlayerKitAppContext.logError();
        }
        String str2 = null;
        if (surface != null) {
            // Log entries identify the surface by its hex hash code.
            str2 = "surface@" + Integer.toHexString(surface.hashCode());
        }
        SimRadar.keyScan("SimPlayer", "setSurface", str2, getPlayerTag());
        this.engine.setSurface(surface);
    }

    @Override
    public void setSurfaceDirectly(Surface surface, boolean direct) {
        SimRadar.traceGroup("SimSurface");
        SimRadar.keyScan("SimPlayer", "setSurface", surface != null ? "surface@" + Integer.toHexString(surface.hashCode()) : null, "directly:" + direct, getPlayerTag());
        // direct picks setSurfaceDirect over the engine's normal setSurface.
        if (direct) {
            this.engine.setSurfaceDirect(surface);
        } else {
            this.engine.setSurface(surface);
        }
    }

    @Override
    public void setVolume(float leftVolume) {
        // Unlike setVolumeAndRecord, this does not update volumeState.
        this.engine.setVolume(leftVolume);
    }

    @Override
    public void pause() {
        if (this.simPlayModel != null) {
            SimRadar.traceGroup("VIDEO@" + this.simPlayModel.requestId);
        }
        Player engine = this.engine;
        String requestId = this.simPlayModel != null ? this.simPlayModel.requestId : null;
        // The log includes the current state name from the state reader.
        SimRadar.keyScan("SimPlayer", "pause", requestId, getPlayerTag(), PlayerControllerDefaults.getStateName(this.player.getState()));
        TraceHandle handle = TraceRegistry.get(requestId);
        if (handle != null) {
            handle.pauseTrace();
        }
        engine.pauseInternal();
    }

    @Override
    public void stop() {
        if (this.simPlayModel != null) {
            SimRadar.traceGroup("VIDEO@" + this.simPlayModel.requestId);
        }
        // With stopSkipped on, logging and trace stopping are skipped, but the engine is still
        // stopped.
        if (!PlayerExperimentConfigProvider.stopSkipped()) {
            String requestId = this.simPlayModel != null ? this.simPlayModel.requestId : null;
            SimRadar.keyScan("SimPlayer", "stop", requestId, getPlayerTag());
            TraceHandle handle = TraceRegistry.get(requestId);
            if (handle != null) {
                handle.stopTrace();
            }
        }
        this.engine.stopInternal();
    }

    @Override
    public void resume() {
        if (this.simPlayModel != null) {
            SimRadar.traceGroup("VIDEO@" + this.simPlayModel.requestId);
        }
        Object[] objArr = new Object[2];
        objArr[0] = this.simPlayModel != null ? this.simPlayModel.requestId : null;
        objArr[1] = getPlayerTag();
        SimRadar.keyScan("SimPlayer", "resume", objArr);
        PlayerKitAppContext.logEvent();
        if (this.source != null && !TextUtils.isEmpty(null)) {
            this.engine.playSource((String) null);
        } else if (this.sourceModel == null || this.engine.isReady()) {
            if (this.simPlayModel != null) {
                this.engine.startPlay();
            }
        } else {
            this.engine.playSource(this.sourceModel.key);
        }
    }

    @Override
    public void release() {
        if (this.simPlayModel != null) {
            SimRadar.traceGroup("VIDEO@" + this.simPlayModel.requestId);
        }
        Object[] objArr = new Object[2];
        objArr[0] = this.simPlayModel != null ? this.simPlayModel.requestId : null;
        objArr[1] = getPlayerTag();
        SimRadar.keyScan("SimPlayer", "release", objArr);
        // The UI listener is detached before the engine releases, then the model map is emptied.
        this.engine.setOnUIPlayListener((OnUIPlayListener) null);
        this.engine.releaseInternal();
        this.input.clear();
    }

    private String getPlayerTag() {
        // Identity hash makes the tag per instance, which ties together this player's SimRadar
        // entries.
        return "SimPlayer@" + Integer.toHexString(hashCode());
    }

    @Override
    public final void setOnUIPlayListener(OnUIPlayListener listener) {
        SimRadar.keyScan("SimPlayer", "setOnUIPlayListener", listener == null ? null : listener.getClass().getSimpleName() + "@" + listener.hashCode(), getPlayerTag());
        PlayListenerDispatcher forwarder = this.playListenerDispatcher;
        ListenerWrapperHolder wrapperHolder = this.forwardUIPlayListener;
        OnUIPlayListener factory = listener;
        // When the wrapping flag is on, the wrapper is rebuilt only for a listener not equal to
        // the stored one, or if none exists yet; a null listener or a disabled flag passes the raw
        // listener through. The engine itself always receives the dispatcher.
        if (listener != null && ((Boolean) wrapperHolder.flagValue.getValue()).booleanValue()) {
            if (!listener.equals(wrapperHolder.listener)) {
                wrapperHolder.listener = listener;
                wrapperHolder.wrapped = ListenerWrapperHolder.wrap(listener);
            }
            if (wrapperHolder.wrapped == null) {
                wrapperHolder.wrapped = ListenerWrapperHolder.wrap(listener);
            }
            factory = wrapperHolder.wrapped;
        }
        forwarder.wrappedListener = factory;
        this.engine.setOnUIPlayListener(this.playListenerDispatcher);
    }

    public abstract PlayerItemContext createPlayerBuilder();

    @Override
    public PlayerItemContext getPlayerContext() {
        return this.playerContext;
    }

    @Override
    public VolumeControl getPlayerControl() {
        return this.playerControl;
    }

    @Override
    public final PlayerState getStateReader() {
        return this.player;
    }

    @Override
    public final PlayerVideoSession getSessionHolder() {
        // Created on first call and reused afterwards.
        if (this.playerSession == null) {
            this.playerSession = new PlayerSessionHolder(this);
        }
        return this.playerSession;
    }

    public abstract DashInfo createDashInfo(DecodedPlayItemVideoInfo decodeInput);

    /** The dash info for a video: the same as createDashInfo. */
    public DashInfo createMediaSource(DecodedPlayItemVideoInfo input) {
        return createDashInfo(input);
    }

    /** Records a volume the player was changed to. */
    public void onVolumeChanged(float volume) {
        this.volumeState.value = volume;
    }

    /** Hands the listener to the engine. */
    public void setPlayerListener(MessageTask onPlayerListener) {
        this.engine.setPlayerListener(onPlayerListener);
    }

    @Override
    public final void setVolumeAndRecord(float volume) {
        // Applies the raw volume to the engine and records it in volumeState.
        this.engine.setVolumeRaw(volume);
        this.volumeState.value = volume;
    }

    @Override
    public final void setMonitor(IMonitor monitor) {
        // A null monitor is ignored; for any other, the monitor is not kept and only the engine's
        // network hook becomes a NoOpNetworkHook.
        if (monitor == null) {
            return;
        }
        Player current = this.engine;
        if (current != null) {
            current.setNetworkHook(new NoOpNetworkHook());
        }
    }

    @Override
    public final void setProfileMarker(ProfileMarker marker) {
        // Goes through getSessionHolder, creating the holder on first use.
        getSessionHolder().getPlayer().setDataSource(marker);
    }

    /**
     * Empty keys and null states are ignored; exceptions from the map are printed and swallowed.
     */
    public final void putPlayerState(String sessionKey, PlayerStats state) {
        if (!TextUtils.isEmpty(sessionKey)) {
            if (state != null) {
                if (this.playerStates != null) {
                    try {
                        this.playerStates.put(sessionKey, state);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Never returns null: a missing key or a stored null yields a new PlayerStats that is not
     * stored.
     */
    public final PlayerStats getPlayerState(String sessionKey) {
        if (!TextUtils.isEmpty(sessionKey)) {
            if (this.playerStates != null && this.playerStates.containsKey(sessionKey)) {
                PlayerStats state = this.playerStates.get(sessionKey);
                return state == null ? new PlayerStats() : state;
            }
        }
        return new PlayerStats();
    }

    @Override
    public final void setSilent(boolean silent) {
        this.engine.setSilent(silent);
    }
}
