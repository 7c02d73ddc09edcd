/*
 * A Callable that reuses the current feed on pull-to-refresh. It trims the items already viewed,
 * waits, reports a refresh_reuse monitor event and posts the feed item list to the main handler
 * flagged is_from_refresh_reuse. It then renumbers positions from index.
 */
package app.feed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Unit;

// Reuse existing awemes on pull-to-refresh and update position
public final class RefreshReuseTask<V> implements Callable {

   public HomeFeedViewModel feed;

   public int index;

   public RefreshReuseTask(HomeFeedViewModel feed, int index) {
      this.feed = feed;
      this.index = index;
   }

   @Override
   public final Object call() throws InterruptedException {
      MaxIndexTracker tracker = feed.presenter;

      List<Aweme> awemes = feed.getItems();
      if (awemes != null) {
         // Drops indices 0 to maxIndex only when items remain after them. With maxIndex 4, a list
         // of 10 items keeps 5, while a list of 5 is left alone. maxIndex then restarts at 0.
         if (tracker != null && tracker.maxIndex + 1 < awemes.size()) {
            awemes.subList(0, tracker.maxIndex + 1).clear();
            tracker.maxIndex = 0;
         }
      }
      // Blocks the calling thread for 400 ms and propagates any interruption.
      Thread.sleep(400L);
      Map params = new LinkedHashMap();
      params.put("monitor_scene", "scene_feed_data");
      params.put("data_type", "refresh_reuse");
      DataCacheReporter.report(params);
      Handler handler = feed.mainHandler;
      if (handler != null) {
         Message msg = handler.obtainMessage();
         msg.obj = feed.feedItemList;
         Bundle bundle = new Bundle();
         bundle.putBoolean("is_from_refresh_reuse", true);
         msg.setData(bundle);
         handler.sendMessage(msg);
      }
      HomeFeedViewModel vm = feed;
      vm.updateAwemePosition(awemes, index);
      return Unit.INSTANCE;
   }
}
