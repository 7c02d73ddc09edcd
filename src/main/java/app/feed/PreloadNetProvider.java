/*
 * Gives NetClientMakerImpl the NetworkClient from the preloader's config. It is read again on
 * every getConfig call instead of being kept.
 */
package app.feed;

import com.ss.android.ugc.aweme.video.preload.enginepreloader.EnginePreloader;

public final class PreloadNetProvider implements PlayerNetworkClientProvider {

   public EnginePreloader preloader;

   public PreloadNetProvider(EnginePreloader preloader) {
      this.preloader = preloader;
   }

   @Override
   public final NetworkClient getConfig() {
      return this.preloader.config.getNetworkClient();
   }
}
