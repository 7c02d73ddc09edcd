/*
 * Runs the deferred part of SimKit setup for the given service: it resolves the config if still
 * unset, installs a player listener, and runs the preload manager startup task unless the
 * preloader experiment says to skip it. The same "SimKitBGInit" trace group marks start and end.
 */
package com.ss.android.ugc.aweme.simkit;

import app.feed.VideoCachePreloadManager;
import app.feed.NamedStartupTaskFactory;
import app.feed.NamedStartupTaskHandle;
import app.feed.PlayerPreloadFeatureFlags;

import com.ss.android.ugc.aweme.video.preload.VideoPreloadManagerFactory;
import com.ss.android.ugc.aweme.video.simplayer.SimPlayerServiceProvider;
import com.ss.android.ugc.playerkit.injector.InjectedConfigManager;
import com.ss.android.ugc.playerkit.radar.SimRadar;

public final class SimKitBackgroundInitRunnable implements Runnable {
   public SimKitService service;

   public SimKitBackgroundInitRunnable(SimKitService service) {
      this.service = service;
   }

   @Override
   public final void run() {
      SimKitService simKitService = this.service;
      SimRadar.traceGroup("SimKitBGInit");
      // init normally sets the config first; the injected config is the fallback and is written
      // back so later readers of the service see it.
      if (simKitService.config == null) {
         simKitService.config = (ISimKitConfig) InjectedConfigManager.getConfig(ISimKitConfig.class);
      }
      SimPlayerServiceProvider.get().setPlayerListener(new SimKitPlayerListener(simKitService));
      if (!simKitService.config.getPreloaderExperiment().skipPreloadManagerInit()) {
         VideoCachePreloadManager preloadManager = VideoPreloadManagerFactory.create();
         // The task wraps a readiness check of a fresh preload manager, and its runnable is
         // invoked directly on this thread.
         NamedStartupTaskHandle task = NamedStartupTaskFactory.create("TASK_PRELOAD_MANAGER_SERVICE_INIT", () -> preloadManager.isReady());
         simKitService.config.getPlayerExperiment();
         PlayerPreloadFeatureFlags.preloadManagerInitMode();
         task.getRunnable().run();
      }
      simKitService.config.getPlayerExperiment();
      simKitService.config.getAppConfig();
      simKitService.config.getAppConfig();
      SimRadar.traceGroup("SimKitBGInit");
   }
}
