/*
 * Runnable that asks the engine preloader to turn a list of video models into task items. It then
 * posts those items to the preloader's handler in an AddPreloadTask, carrying the force and
 * preferred flags and the source key along.
 */
package app.feed;

import com.ss.android.ugc.aweme.video.preload.enginepreloader.AddPreloadTask;
import com.ss.android.ugc.aweme.video.preload.enginepreloader.EnginePreloader;

import java.util.List;

public final class PreloadRunnable implements Runnable {
   public EnginePreloader preloader;

   public List<VideoModel> items;
   public boolean forceLoad;
   public boolean preferred;
   public String sourceKey;

   public PreloadRunnable(
           EnginePreloader preloader,
           List<VideoModel> items,
           boolean forceLoad,
           boolean preferred,
           String sourceKey
   ) {
      this.preloader = preloader;
      this.items = items;
      this.forceLoad = forceLoad;
      this.preferred = preferred;
      this.sourceKey = sourceKey;
   }

   public final void run() {
      String key = null;
      // The first model's key only labels the work: it goes to AddPreloadTask and to the error
      // log. It stays null for a null or empty list or a null first item.
      if (this.items != null && this.items.size() > 0 && this.items.get(0) != null) {
         key = ((VideoModel) this.items.get(0)).key;
      }

      try {
         List<PreloadTaskItem> taskItems = this.preloader.preload(this.items, this.forceLoad, this.sourceKey);
         this.preloader.handler.post(new AddPreloadTask(this, taskItems, this.forceLoad, this.preferred, this.sourceKey, key));
      } catch (Exception e) {
         // An exception from preload or from posting is reported and logged as add_error_2 under
         // the first key; nothing is posted, so no task is added.
         PlayerKitAppContext.reportError();
         VideoSessionManager.INSTANCE.logEvent(key, "add_error_2");
      }
   }
}
