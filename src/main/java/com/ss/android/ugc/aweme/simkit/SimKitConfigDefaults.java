/*
 * Supplies the default value for each ISimKitConfig getter as a static method taking the config as
 * its only argument. Each object-returning method builds a new instance per call, so two calls
 * never share an object, and only the preload config default reads anything from the config
 * itself.
 */
package com.ss.android.ugc.aweme.simkit;

import app.feed.SimKitAppConfigImpl;
import app.feed.BitrateCurveConfigImpl;
import app.feed.BitrateFilterConfigImpl;
import app.feed.PlayerCommonConfigImpl;
import app.feed.EventImpl;
import app.feed.MonitorImpl;
import app.feed.PlayerExperimentImpl;
import app.feed.PlayerGlobalConfigImpl;
import app.feed.PreloaderExperimentConfig;
import app.feed.SimPlayerConfigImpl;
import app.feed.SimReporterConfigImpl;
import app.feed.SpeedCalculatorConfigImpl;
import app.feed.VideoPreloadConfigImpl;

import com.ss.android.ugc.aweme.simkit.api.ICommonConfig;
import com.ss.android.ugc.aweme.simkit.api.IDimensionBitrateCurveConfig;
import com.ss.android.ugc.aweme.simkit.api.IDimensionBitrateFilterConfig;
import com.ss.android.ugc.aweme.simreporter.api.ISimReporterConfig;
import com.ss.android.ugc.aweme.speedpredictor.api.ISpeedCalculatorConfig;
import com.ss.android.ugc.aweme.video.config.IPlayerExperiment;
import com.ss.android.ugc.aweme.video.config.ISimPlayerConfig;
import com.ss.android.ugc.aweme.video.preload.IVideoPreloadConfig;
import com.ss.android.ugc.aweme.video.preload.api.IPreloaderExperiment;
import com.ss.android.ugc.playerkit.exp.PlayerSettingService;
import com.ss.android.ugc.playerkit.model.PlayerGlobalConfig;
import com.ss.android.ugc.playerkit.simapicommon.IAppConfig;
import com.ss.android.ugc.playerkit.simapicommon.reporter.IEvent;
import com.ss.android.ugc.playerkit.simapicommon.reporter.IMonitor;

public final class SimKitConfigDefaults {
   /**
    * Called twice, this returns two separate SimKitAppConfigImpl objects; state set on one is not
    * seen through the other.
    */
   static public IAppConfig $default$getAppConfig(ISimKitConfig config) {
      return new SimKitAppConfigImpl();
   }

   static public IMonitor $default$getMonitor(ISimKitConfig config) {
      return new MonitorImpl();
   }

   static public IEvent $default$getEvent(ISimKitConfig config) {
      return new EventImpl();
   }

   static public ICommonConfig $default$getCommonConfig(ISimKitConfig config) {
      return new PlayerCommonConfigImpl();
   }

   static public IDimensionBitrateCurveConfig $default$getCurveConfig(ISimKitConfig config) {
      return new BitrateCurveConfigImpl();
   }

   static public IDimensionBitrateFilterConfig $default$getFilterConfig(ISimKitConfig config) {
      return new BitrateFilterConfigImpl();
   }

   static public ISimPlayerConfig $default$getSimPlayerConfig(ISimKitConfig config) {
      return new SimPlayerConfigImpl();
   }

   static public IPlayerExperiment $default$getPlayerExperiment(ISimKitConfig config) {
      return new PlayerExperimentImpl();
   }

   static public IPreloaderExperiment $default$getPreloaderExperiment(ISimKitConfig config) {
      return new PreloaderExperimentConfig();
   }

   /**
    * Depends on the config's preloader experiment, so a config overriding getPreloaderExperiment
    * changes the preload config too; with the default, each call here also builds a fresh
    * PreloaderExperimentConfig.
    */
   static public IVideoPreloadConfig $default$getPreloadConfig(ISimKitConfig config) {
      IPreloaderExperiment experiment
               = config.getPreloaderExperiment();
      return new VideoPreloadConfigImpl(experiment);
   }

   static public ISimReporterConfig $default$getSimReporterConfig(ISimKitConfig config) {
      return new SimReporterConfigImpl();
   }

   static public PlayerGlobalConfig $default$getPlayerGlobalConfig(ISimKitConfig config) {
      return new PlayerGlobalConfigImpl();
   }

   static public ISpeedCalculatorConfig $default$getSpeedCalculatorConfig(ISimKitConfig config) {
      return new SpeedCalculatorConfigImpl();
   }

   /**
    * Unlike its neighbours, this builds the PlayerSettingService class itself rather than a
    * separate implementation type.
    */
   static public PlayerSettingService $default$getPlayerSettingService(ISimKitConfig config) {
      return new PlayerSettingService();
   }

   /**
    * Both player switches default to false, so createPlayer in SimKitService falls through to
    * FallbackPlayer, wrapped in CachedPlayerWrapper when caching is enabled.
    */
   static public boolean $default$useCurvePlayer(ISimKitConfig config) {
      return false;
   }

   /**
    * A config must override this to get SimKitPlayer from createPlayer or to have init pass it to
    * the strategy center service.
    */
   static public boolean $default$useSimKitPlayer(ISimKitConfig config) {
      return false;
   }
}
