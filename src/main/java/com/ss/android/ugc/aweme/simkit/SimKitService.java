/*
 * Central SimKit entry point: init publishes the supplied config into static holders for the
 * player, preload and reporting layers, installs a preload manager and a message thread, then
 * hands the rest to a background runnable. createPlayer picks a player type from config switches,
 * getPlaybackStrategy picks a provider once and keeps it, and getPlayUrl turns a play item into
 * its first resolved URL. Many getters just return static holders or factory results rather than
 * fields of this object.
 */
package com.ss.android.ugc.aweme.simkit;

import app.feed.PlayerKitAppContext;
import app.feed.SimKitActivityLifecycleTracker;
import app.feed.CacheSize;
import app.feed.CachedPlayerWrapper;
import app.feed.CurvePlayerProvider;
import app.feed.CurvePlayerWrapper;
import app.feed.DefaultPlayerProvider;
import app.feed.SimKitEventReporterHolder;
import app.feed.SimKitEventReporter;
import app.feed.FallbackPlayer;
import app.feed.FallbackPreloadConfig;
import app.feed.PlayerPreloadFeatureFlags;
import app.feed.InitStateHolder;
import app.feed.PlayerItemConfig;
import app.feed.BlockingMainThreadExecutor;
import app.feed.MonitorApi;
import app.feed.PlayInfoProvider;
import app.feed.PlayReporter;
import app.feed.PlayItem;
import app.feed.PlayUrlResolver;
import app.feed.PlayerConfigHolder;
import app.feed.PlayerConfigProvider;
import app.feed.PlayerDefaults;
import app.feed.PlayerEngine;
import app.feed.PlayerGlobalSettings;
import app.feed.PlayerModelFactory;
import app.feed.PlayerPolicy;
import app.feed.PlayerProvider;
import app.feed.PlayerSession;
import app.feed.PreloadConfigAdapter;
import app.feed.PreloadConfigProvider;
import app.feed.VideoCachePreloadManager;
import app.feed.PreloadManagerHolder;
import app.feed.PlaybackStrategyCallback;
import app.feed.ReporterRegistry;
import app.feed.RunnableHandler;
import app.feed.ShortPlayerPolicy;
import app.feed.SimKitApi;
import app.feed.SimKitPlayer;
import app.feed.SimPlayerConfigAdapter;
import app.feed.StatsRegistry;
import app.feed.NamedStartupTaskFactory;
import app.feed.NamedStartupTaskHandle;
import app.feed.TransferManager;
import app.feed.ValueFactory;
import app.feed.DecodedPlayItemVideoInfo;
import app.feed.VideoInfoConverter;
import app.feed.VideoModel;
import app.feed.VideoQualityInfo;

import android.app.Application;
import android.content.Context;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.Surface;

import com.ss.android.ugc.aweme.simkit.api.IDimensionBitrateCurveConfig;
import com.ss.android.ugc.aweme.speedpredictor.api.ISpeedCalculator;
import com.ss.android.ugc.aweme.ttkvideoplayer.StrategyCenterServiceFactory;
import com.ss.android.ugc.aweme.video.preload.IVideoPreloadConfig;
import com.ss.android.ugc.aweme.video.preload.VideoPreloadManagerFactory;
import com.ss.android.ugc.aweme.video.simplayer.SimPlayerServiceProvider;
import com.ss.android.ugc.playerkit.exp.PlayerSettingService;
import com.ss.android.ugc.playerkit.injector.InjectedConfigManager;
import com.ss.android.ugc.playerkit.radar.SimRadar;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class SimKitService implements SimKitApi {

  /**
   * Set by init and null before it, in which case getSimKitConfig and the background runnable fall
   * back to the injected config.
   */
  public ISimKitConfig config;
  /**
   * Chosen lazily by getPlaybackStrategy; volatile so a provider written on one thread is visible
   * to others.
   */
  public volatile PlayerProvider playerProvider;
  /**
   * Guards init only; isInitialized does not read it.
   */
  public final AtomicBoolean initialized = new AtomicBoolean(false);
  /**
   * Provider used by getPlayUrl for the bit-rate lookup.
   */
  public PlayInfoProvider playInfoProvider = new SimKitPlayInfoProvider();

  public SimKitService() {
    super();
  }

  @Override
  public final void init(Context context, ISimKitConfig config) {
    // getAndSet lets only the first call proceed; a later call with another config returns here
    // and the first config stays in effect.
    if (initialized.getAndSet(true)) {
      return;
    }
    Application application = (Application) context.getApplicationContext();
    // Application-wide setup, including the activity lifecycle tracker, happens only while no
    // application is stored, so the tracker is not registered twice.
    if (PlayerKitAppContext.application == null) {
      PlayerGlobalSettings.application = application;
      PlayerKitAppContext.application = (application);
      application.registerActivityLifecycleCallbacks(new SimKitActivityLifecycleTracker());
    }

    this.config = (config);
    PlayerKitAppContext.appConfig = (config.getAppConfig());
    PlayerKitAppContext.monitor = (config.getMonitor());
    PlayerKitAppContext.event = (config.getEvent());
    PlayerKitAppContext.runtimeConfig = (config.getRuntimeConfig());
    PlayerKitAppContext.debugConfig = (config.getDebugConfig());

    PlayerConfigProvider playerConfigHolder = PlayerConfigHolder.INSTANCE;
    playerConfigHolder.experiment = config.getPlayerExperiment();
    playerConfigHolder.simPlayerConfig = new SimPlayerConfigAdapter(config.getSimPlayerConfig());
    final IVideoPreloadConfig preloadConfig
        = config.getPreloadConfig();
    // The preload config is adapted, then wrapped in FallbackPreloadConfig before being published.
    PreloadConfigProvider.config = new FallbackPreloadConfig(new PreloadConfigAdapter(preloadConfig));
    PlayerItemConfig.INSTANCE.globalConfig = config.getPlayerGlobalConfig();
    PlayReporter.config = config.getSimReporterConfig();
    LegacyServiceLocator.getLegacyService().init(config);
    // Only a config asking for the SimKit player is also handed to the strategy center service.
    if (config.useSimKitPlayer()) {
      StrategyCenterServiceFactory.create().setConfig(config);
    }

    PlayerSettingService service = config.getPlayerSettingService();
    config.getAppConfig();
    PlayerSettingService.instance = service;
    PlayerSettingService.isDebug = false;
    // The new preload manager is written under PreloadManagerHolder.LOCK, ordering it with any
    // reader taking the same lock.
    synchronized (PreloadManagerHolder.LOCK) {
      PreloadManagerHolder.instance = VideoPreloadManagerFactory.create();
    }

    BlockingMainThreadExecutor executor = BlockingMainThreadExecutor.INS;
    // Thread priority comes from a feature flag value read as a Number and narrowed to int.
    int priority = ((Number) PlayerPreloadFeatureFlags.msgThreadPriority.getValue()).intValue();
    HandlerThread thread = new HandlerThread(("player_msg_dispatcher"), priority);
    thread.start();
    // The handler on the new thread's looper is installed only if the shared executor has none;
    // getLooper waits until the started thread has prepared its looper.
    if (executor.postHandler == null) {
      Looper looper = thread.getLooper();
      executor.postHandler = new RunnableHandler(looper);
    }
    // The rest of initialization runs in SimKitBackgroundInitRunnable on PlayerKitAppContext.executor, so init returns
    // before it completes.
    Runnable initRunnable = new SimKitBackgroundInitRunnable(this);
    PlayerKitAppContext.executor.submit(initRunnable);
    SimRadar.traceGroup("SimKitInit");
  }

  @Override
  public final boolean isInitialized() {
    // Reports the shared InitStateHolder flag, which is separate from this object's initialized
    // field.
    return InitStateHolder.INS
        .initialized.get();
  }

  @Override
  public final PlayerEngine createPlayer() {
    PlayerSession session = new PlayerSession();
    // Switches are read through SimKitServiceLocator, not this.config; the SimKit player wins
    // first and is never wrapped. For example, useSimKitPlayer false, useCurvePlayer true and
    // caching enabled give CachedPlayerWrapper(CurvePlayerWrapper(session)).
    boolean useSimKitPlayer = SimKitServiceLocator.getService().getSimKitConfig().useSimKitPlayer();
    if (useSimKitPlayer) {
      return new SimKitPlayer(session);
    }
    boolean useCurvePlayer = SimKitServiceLocator.getService().getSimKitConfig().useCurvePlayer();
    if (useCurvePlayer) {
      if (PlayerPreloadFeatureFlags.isCacheEnabled()) {
        return new CachedPlayerWrapper(new CurvePlayerWrapper(session));
      }
      return new CurvePlayerWrapper(session);
    }
    if (PlayerPreloadFeatureFlags.isCacheEnabled()) {
      return new CachedPlayerWrapper(new FallbackPlayer(session));
    }
    return new FallbackPlayer(session);
  }

  @Override
  public final MonitorApi getMonitor() {
    return ReporterRegistry.monitor;
  }

  @Override
  public final SimKitEventReporter getEventReporter() {
    return SimKitEventReporterHolder.eventReporter;
  }

  @Override
  public final CacheSize getCacheSize() {
    return StatsRegistry.cacheSize;
  }

  @Override
  public final TransferManager getTransferManager() {
    // Builds a preload manager from the factory on each call and returns its network stats.
    return VideoPreloadManagerFactory.create().getNetStats();
  }

  @Override
  public final ValueFactory getValueFactory() {
    return StrategyCenterServiceFactory.create().getPlayerManager();
  }

  @Override
  public final int getSpeedLevel() {
    // Goes through getSpeedCalculator, so it takes this object's lock.
    return getSpeedCalculator().getLevel();
  }

  @Override
  public final double getPreloadRate() {
    return PreloadManagerHolder.getInstance().getRate();
  }

  @Override
  public final long getPreloadTotal() {
    return PreloadManagerHolder.getInstance().getTotal();
  }

  @Override
  public final int getDefaultMode() {
    return PlayerDefaults.defaultMode;
  }

  @Override
  public final ISimKitConfig getSimKitConfig() {
    // The injected fallback is not stored, so each call before init repeats the lookup.
    ISimKitConfig iSimKitConfig = this.config;
    if (iSimKitConfig == null) {
      iSimKitConfig = (ISimKitConfig) InjectedConfigManager.getConfig(ISimKitConfig.class);
    }
    return iSimKitConfig;
  }

  @Override
  public final PlayerPolicy getPlayerPolicy() {
    return new ShortPlayerPolicy();
  }

  @Override
  public final PlayInfoProvider getPlayInfoProvider() {
    return this.playInfoProvider;
  }

  @Override
  public final PlaybackStrategyCallback getPlaybackStrategy() {
    // The first call fixes the provider: a present, enabled curve config gives
    // CurvePlayerProvider, null or disabled gives DefaultPlayerProvider, and later config changes
    // do not switch it.
    if (this.playerProvider == null) {
      IDimensionBitrateCurveConfig curveConfig
          = SimKitServiceLocator.getService().getSimKitConfig().getDimensionBitrateCurveConfig();
      if (curveConfig != null && curveConfig.isEnabled()) {
        this.playerProvider = new CurvePlayerProvider();
      } else {
        this.playerProvider = new DefaultPlayerProvider();
      }
    }
    return this.playerProvider.getStrategyCallback();
  }

  @Override
  public final String getPlayUrl(PlayItem request) {
    // Builds player parameters with no surface only to read their decoded video info; each step
    // below returns null when it finds nothing.
    DecodedPlayItemVideoInfo videoInfo = PlayerModelFactory.buildPlayerParams(request, (Surface) null).videoInfo;
    if (videoInfo == null) {
      return null;
    }
    VideoModel videoModel = VideoInfoConverter.convert(videoInfo);
    if (videoModel == null) {
      return null;
    }
    // Asks with loop off and third argument 3; null info, a null URL list or an empty one all end
    // in null.
    VideoQualityInfo bitRateInfo = this.playInfoProvider.getBitRateInfo(videoModel, false, 3);
    if (bitRateInfo == null || bitRateInfo.urlList() == null
        || bitRateInfo.urlList().size() == 0) {
      return null;
    }
    // Resolves the raw URLs against the model's initTime and returns only the first, so a resolved
    // list [a, b] yields a.
    List<String> urls
        = PlayUrlResolver.buildUrlList(bitRateInfo.urlList().toArray(new String[0]), videoModel.initTime);
    if (urls.size() == 0) {
      return null;
    }
    String url = urls.get(0);
    return url;
  }

  @Override
  public final synchronized ISpeedCalculator getSpeedCalculator() {
    // Synchronized on this service, so concurrent callers take turns fetching the calculator from
    // the legacy service.
    return LegacyServiceLocator.getLegacyService().getSpeedCalculator();
  }

  @Override
  public final void setDefaultMode(int mode) {
    PlayerDefaults.defaultMode = mode;
  }

  /**
   * Repeats the steps of SimKitBackgroundInitRunnable.run; init submits that runnable instead of calling this
   * method.
   */
  public final void initInBackground() {
    SimRadar.traceGroup("SimKitBGInit");
    if (this.config == null) {
      this.config = (ISimKitConfig) InjectedConfigManager.getConfig(ISimKitConfig.class);
    }
    SimPlayerServiceProvider.get().setPlayerListener(new SimKitPlayerListener(this));
    if (!this.config.getPreloaderExperiment().skipPreloadManagerInit()) {
      VideoCachePreloadManager preloadManager = VideoPreloadManagerFactory.create();
      NamedStartupTaskHandle task = NamedStartupTaskFactory.create("TASK_PRELOAD_MANAGER_SERVICE_INIT", () -> preloadManager.isReady());
      this.config.getPlayerExperiment();
      PlayerPreloadFeatureFlags.preloadManagerInitMode();
      task.getRunnable().run();
    }
    this.config.getPlayerExperiment();
    this.config.getAppConfig();
    this.config.getAppConfig();
    SimRadar.traceGroup("SimKitBGInit");
  }
}
