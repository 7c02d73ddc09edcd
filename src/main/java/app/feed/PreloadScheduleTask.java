/*
 * When run, posts an ARunnableS2S0100000_1 built from this task to the main handler, unless the
 * skipScheduledPost experiment value is true, in which case it does nothing.
 */
package app.feed;

import Y.ARunnableS2S0100000_1;

import com.ss.android.ugc.aweme.video.preload.enginepreloader.EnginePreloader;

public final class PreloadScheduleTask implements PreloadTrigger {

   public final EnginePreloader preloader;

   public PreloadScheduleTask(EnginePreloader preloader2) {
      this.preloader = preloader2;
   }

   @Override
   public void run() {
		if (PlayerExperimentConfigProvider.skipScheduledPost.getValue()) {
			return;
		}
		PlayerKitAppContext.mainHandler.post(new ARunnableS2S0100000_1(this, 363));
   }
}
