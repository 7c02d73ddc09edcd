/*
 * Moves the media loader's task start, completion and cancel events for a preloader onto the main
 * thread. Each event is posted as an ARunnableS0S0200000_1 that carries this listener, the event
 * info and a different code for each of the three events. The callbacks only post, so they return
 * at once on the loader's calling thread.
 */
package app.feed;

import Y.ARunnableS0S0200000_1;

import com.ss.android.ugc.aweme.video.preload.enginepreloader.EnginePreloader;
import com.ss.mediakit.medialoader.LoaderEventInfo;
import com.ss.mediakit.medialoader.LoaderListener;

public final class PreloaderLoaderListener implements LoaderListener {

   public final EnginePreloader preloader;

   public PreloaderLoaderListener(EnginePreloader preloader) {
      this.preloader = preloader;
   }

   @Override
   public final void onLoaderTaskCancel(LoaderEventInfo info) {
      PlayerKitAppContext.mainHandler.post(new ARunnableS0S0200000_1(this, info, 115));
   }

   @Override
   public final void onLoaderTaskCompleted(LoaderEventInfo info) {
      PlayerKitAppContext.mainHandler.post(new ARunnableS0S0200000_1(this, info, 114));
   }

   @Override
   public final void onLoaderTaskStart(LoaderEventInfo info) {
      PlayerKitAppContext.mainHandler.post(new ARunnableS0S0200000_1(this, info, 113));
   }
}
