/*
 * A Callable that hands a cached feed list to the home feed's main thread. When the cache strategy
 * returns a non-empty list, it reports a cache-loaded monitor event, advances the cold boot step,
 * records the item count in Keva and lets the view model renumber positions. It then posts the
 * list as message 0 flagged is_from_feed_cache. An empty or null list goes to the strategy's
 * onCacheEmpty instead, and both paths return Unit.
 */
package app.feed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.ss.android.ugc.aweme.main.homepage.fragment.data.model.FeedItemList;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.locks.Lock;

import kotlin.Unit;

// Loads cached feed items and dispatches them
public final class FeedCacheDispatchLoader<V> implements Callable {

   public FeedRequestStartStep owner;

   /**
    * Start index passed to updateAwemePosition.
    */
   public int index;

   /**
    * Lock passed to LockUtils.lockWithTimeout just before the message is posted.
    */
   public Lock lock;

   public FeedCacheDispatchLoader(FeedRequestStartStep owner, int index, Lock lock) {
      this.owner = owner;
      this.index = index;
      this.lock = lock;
   }

   @Override
   public final Object call() {
      FeedItemList cached = CacheConfig.getCacheStrategy().getFeedList();
      if (cached != null && cached.getItems() != null && !cached.getItems().isEmpty()) {
         Map params = new LinkedHashMap();
         params.put("monitor_scene", "scene_feed_data");
         params.put("data_type", "feed_cache");
         params.put("data_cache_is_loaded", Integer.valueOf(1));
         DataCacheReporter.report(params);

         ColdBootState.advanceBootStep(3);
         if (cached != null && cached.getItems() != null && !cached.getItems().isEmpty()) {
            int size = cached.getItems().size();
            FeedCacheStore.getKeva().storeInt("key_feed_cache_num_of_load", size);
            // Stores the fresh total and resets the used-cache count to 0 together for this load.
            FeedCacheStore.setUsedCacheNum(0);
         }
         HomeFeedViewModel viewModel = this.owner.viewModel;
         if (viewModel != null) {
            viewModel.updateAwemePosition(cached.getItems(), this.index);
         }
         DeepLinkFlags.update();
         BaseViewModel baseViewModel = this.owner.viewModel;
         if (baseViewModel != null) {
            Handler handler = baseViewModel.mainHandler;
            if (handler != null) {
               Message msg = handler.obtainMessage(0);
               if (msg != null) {
                  msg.obj = cached;
                  Bundle bundle = new Bundle();
                  bundle.putBoolean("is_from_feed_cache", true);
                  msg.setData(bundle);
                  // Posting waits on the lock step. The view model and handler are read again
                  // afterwards, so the message goes to whatever handler is set at that moment.
                  // sendMessageAtFrontOfQueue places it ahead of messages already queued.
                  LockUtils.lockWithTimeout(this.lock);
                  BaseViewModel base = this.owner.viewModel;
                  if (base != null) {
                     Handler h = base.mainHandler;
                     if (h != null) {
                        h.sendMessageAtFrontOfQueue(msg);
                     }
                  }
               }
            }
         }
      } else {
         CacheConfig.getCacheStrategy().onCacheEmpty();
      }
      return Unit.INSTANCE;
   }
}
