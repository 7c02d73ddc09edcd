/*
 * Exposes the preloader config's minimum and maximum preload sizes through the VideoStatsSource
 * width and height getters, read from the config on each call.
 */
package app.feed;

import com.ss.android.ugc.aweme.video.preload.enginepreloader.EnginePreloader;

public final class PreloaderSettingsProvider implements VideoStatsSource {

   public EnginePreloader preloader;

   public PreloaderSettingsProvider(EnginePreloader preloader) {
      this.preloader = preloader;
   }

   @Override
   public final int getWidth() {
      return this.preloader.config.getMinPreloadSize();
   }

   @Override
   public final int getHeight() {
      return this.preloader.config.getMaxPreloadSize();
   }
}
