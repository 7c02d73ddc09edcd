/*
 * Assembles the SimKit configuration bundle. The constructor builds one instance of each
 * sub-configuration, and the getters return those same instances for the object's lifetime. A few
 * getters instead create a fresh object on every call. Two boolean getters read experiment state
 * each time rather than caching it. The preload config also supplies the preloader experiment, so
 * those two values are linked.
 */
package app.feed;

import com.ss.android.ugc.aweme.simkit.ISimKitConfig;
import com.ss.android.ugc.aweme.simkit.DefaultRadarTransmitter;
import com.ss.android.ugc.aweme.simkit.api.ICommonConfig;
import com.ss.android.ugc.aweme.simkit.api.IDimensionBitrateCurveConfig;
import com.ss.android.ugc.aweme.simkit.api.IDimensionBitrateFilterConfig;
import com.ss.android.ugc.aweme.simreporter.api.ISimReporterConfig;
import com.ss.android.ugc.aweme.speedpredictor.api.ISpeedCalculatorConfig;
import com.ss.android.ugc.aweme.video.config.IPlayerExperiment;
import com.ss.android.ugc.aweme.video.config.ISimPlayerConfig;
import com.ss.android.ugc.aweme.video.preload.IVideoPreloadConfig;
import com.ss.android.ugc.aweme.video.preload.api.IPreloaderExperiment;
import com.ss.android.ugc.aweme.video.simkit.PlayerSettingServiceImpl;
import com.ss.android.ugc.playerkit.exp.PlayerSettingService;
import com.ss.android.ugc.playerkit.model.PlayerGlobalConfig;
import com.ss.android.ugc.playerkit.radar.IRadarTransmitter;
import com.ss.android.ugc.playerkit.simapicommon.IAppConfig;
import com.ss.android.ugc.playerkit.simapicommon.reporter.IALog;
import com.ss.android.ugc.playerkit.simapicommon.reporter.IEvent;
import com.ss.android.ugc.playerkit.simapicommon.reporter.IMonitor;

public final class SimKitConfigImpl implements ISimKitConfig {
   /**
    * Fields are public and non-final, so reassigning one changes what the matching getter returns
    * afterwards.
    */
   public IVideoPreloadConfig videoPreloadConfig;
   public IPreloaderExperiment preloaderExperiment;
   public PlayerGlobalConfig playerGlobalConfig;
   public ICommonConfig commonConfig;
   public ISimPlayerConfig simPlayerConfig;
   public IPlayerExperiment playerExperiment;
   public IMonitor monitor;
   public IAppConfig appConfig;
   public IEvent event;
   public ISpeedCalculatorConfig speedCalculatorConfig;
   public PlayerSettingService playerSettingService;
   public IDimensionBitrateCurveConfig dimensionBitrateCurveConfig;
   public IDimensionBitrateFilterConfig dimensionBitrateFilterConfig;


   /**
    * Assigns every field; all except preloaderExperiment are newly constructed objects.
    */
   public SimKitConfigImpl() {
      this.commonConfig = new PlayerCommonConfigImpl();
      this.simPlayerConfig = new SimPlayerConfigImpl();
      this.playerExperiment = new VideoBitRateConfig();
      // This source is wrapped by the preload config rather than stored; preloaderExperiment comes
      // from that config's createExperiment, not from this object.
      IPreloaderExperiment preloadConfigSource = new PreloaderExperimentConfig();
      VideoPreloadConfigImpl preloadConfig = new PreloaderConfig(preloadConfigSource);
      this.videoPreloadConfig = preloadConfig;
      // Must run after preloadConfig is built; called once here, so getPreloaderExperiment returns
      // this single result.
      this.preloaderExperiment = preloadConfig.createExperiment();
      this.playerGlobalConfig = new PlayerGlobalConfigImpl();
      this.monitor = new DefaultStrategyConfig();
      this.appConfig = new SimKitAppConfigImpl();
      this.event = new EventReporterImpl();
      this.speedCalculatorConfig = new SpeedPredictorConfig();
      this.playerSettingService = new PlayerSettingServiceImpl();
      // Portrait settings providers fill both dimension bitrate slots: the full one for the curve,
      // the lite one for the filter.
      this.dimensionBitrateCurveConfig = new PortraitSettingsProvider();
      this.dimensionBitrateFilterConfig = new PortraitSettingsProviderLite();

   }

   @Override
   public final ICommonConfig getCommonConfig() {
      return this.commonConfig;
   }

   @Override
   public final ISimPlayerConfig getSimPlayerConfig() {
      return this.simPlayerConfig;
   }

   @Override
   public final IPlayerExperiment getPlayerExperiment() {
      return this.playerExperiment;
   }

   @Override
   public final IVideoPreloadConfig getVideoPreloadConfig() {
      return this.videoPreloadConfig;
   }

   @Override
   public final PlayerGlobalConfig getPlayerGlobalConfig() {
      return this.playerGlobalConfig;
   }

   @Override
   public final IEvent getEvent() {
      return this.event;
   }

   @Override
   public final ISpeedCalculatorConfig getSpeedCalculatorConfig() {
      return this.speedCalculatorConfig;
   }

   @Override
   public final boolean isSimkitPrerenderRefactorEnabled() {
      // Reads the static field on every call, so it reflects the current value rather than one
      // captured at construction.
      return SimkitPrerenderRefactorExperiment.enabled;
   }

   @Override
   public final boolean isFeatureSwitchEnabled() {
      return SimKitFeatureSwitch.isEnabled();
   }

   @Override
   public final IMonitor getMonitor() {
      return this.monitor;
   }

   /**
    * Creates a new ALogImpl on each call, so two calls never return the same object.
    */
   @Override
   public final IALog getALog() {
      return new ALogImpl();
   }

   @Override
   public final PlayerSettingService getPlayerSettingService() {
      return this.playerSettingService;
   }

   @Override
   public final IAppConfig getAppConfig() {
      return this.appConfig;
   }

   @Override
   public final IPreloaderExperiment getPreloaderExperiment() {
      return this.preloaderExperiment;
   }

   @Override
   public final ISimReporterConfig getSimReporterConfig() {
      // Also a new instance per call, unlike the field-backed getters.
      return new PlayerNetBufferingConfig();
   }


   @Override
   public final IRadarTransmitter getRadarTransmitter() {
      // Returns a fresh default transmitter per call; no radar transmitter is held in a field.
      return new DefaultRadarTransmitter();
   }

   @Override
   public final IDimensionBitrateCurveConfig getDimensionBitrateCurveConfig() {
      return this.dimensionBitrateCurveConfig;
   }

   @Override
   public final IDimensionBitrateFilterConfig getDimensionBitrateFilterConfig() {
      return this.dimensionBitrateFilterConfig;
   }
}
