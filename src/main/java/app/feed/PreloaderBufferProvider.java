/*
 * Reports the player control's getSpeed as the buffer level, or 0.0 when the preloader's config
 * supplies no player control.
 */
package app.feed;

import com.ss.android.ugc.aweme.video.preload.enginepreloader.EnginePreloader;

public final class PreloaderBufferProvider implements BufferLevelProvider {

   public EnginePreloader preloader;

   public PreloaderBufferProvider(EnginePreloader enginePreloader) {
      this.preloader = enginePreloader;
   }

   @Override
   public double getBufferLevel() {
      if (this.preloader.config.getPlayerControl() != null) {
         return this.preloader.config.getPlayerControl().getSpeed();
      } else {
         return 0.0D;
      }
   }
}
