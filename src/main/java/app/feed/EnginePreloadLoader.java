/*
 * Hands DeferredPreload a ReleaseTask built from the given player control, and passes the mode to
 * it unchanged.
 */
package app.feed;

import com.ss.android.ugc.aweme.video.preload.enginepreloader.ReleaseTask;

public final class EnginePreloadLoader extends DeferredPreload {

   public EnginePreloadLoader(PreloadPlayerControl playerControl, int mode) {
      super(new ReleaseTask(playerControl), mode);
   }
}
