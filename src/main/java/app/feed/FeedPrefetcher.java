/*
 * Keeps a bounded queue of original cover URLs for the follow and recommend feeds and pushes
 * evicted entries through the image preloader. The constructor reads the cover-cache config once
 * and builds two queues sized by maxCoverCacheNum. It uses plain deques when the work stays on the
 * main thread and ArrayBlockingQueues otherwise. On each selection, when the optimization is on
 * and the fragment shows one of those feeds, the oldest entry is removed once the queue is full
 * and passed to preloadUrlModel, inline or through TaskExecutor. The selected item's cover is then
 * appended unless it is already queued.
 */
package app.feed;

import Y.ACallableS4S0100000_1;

import android.net.Uri;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.Video;

import java.util.ArrayDeque;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ArrayBlockingQueue;

public class FeedPrefetcher extends FeedBaseAdapter {

  public final AbsFeedFragment feedContext;
  public final FeedPagerAdapter feedAdapter;

  /**
   * Captured once at construction, so it fixes both the queue capacity and the threading choice
   * for this instance.
   */
  public final CoverCacheConfig prefetchConfig;
  public final Map<FeedType, Queue<UrlModel>> urlQueues;

  public FeedPrefetcher(AbsFeedFragment feedContext, FeedPagerAdapter feedAdapter) {
    this.feedContext = feedContext;
    this.feedAdapter = feedAdapter;
    this.prefetchConfig = (CoverCacheConfig) CoverCacheConfigHolder.configSetting.getValue();
    this.urlQueues = new LinkedHashMap<>();
    // ArrayDeque is unsynchronized and treats the number only as an initial size.
    // ArrayBlockingQueue is synchronized and its offer returns false past capacity, which fits the
    // TaskExecutor path.
    if (this.prefetchConfig.optOnMainThread) {
      Queue<UrlModel> followQueue = new ArrayDeque<UrlModel>(this.prefetchConfig.maxCoverCacheNum);
      Queue<UrlModel> recommendQueue = new ArrayDeque<UrlModel>(this.prefetchConfig.maxCoverCacheNum);
      urlQueues.put(FeedType.FOLLOW_FEED, followQueue);
      urlQueues.put(FeedType.RECOMMEND_FEED, recommendQueue);
    } else {
      Queue<UrlModel> followQueue = new ArrayBlockingQueue<UrlModel>(this.prefetchConfig.maxCoverCacheNum);
      Queue<UrlModel> recommendQueue = new ArrayBlockingQueue<UrlModel>(this.prefetchConfig.maxCoverCacheNum);
      urlQueues.put(FeedType.FOLLOW_FEED, followQueue);
      urlQueues.put(FeedType.RECOMMEND_FEED, recommendQueue);
    }
  }

  @Override
  public void onItemSelected(int position) {
    super.onItemSelected(position);
    if (this.prefetchConfig.openOpt && (this.feedContext.getFeedTypeEnum() == FeedType.RECOMMEND_FEED || this.feedContext.getFeedTypeEnum() == FeedType.FOLLOW_FEED)) {
      System.currentTimeMillis();
      Queue<UrlModel> queue = this.urlQueues.get(this.feedContext.getFeedTypeEnum());
      // With maxCoverCacheNum 3 and three queued covers, the oldest is polled. Below capacity
      // nothing is removed and null is passed on, which preloadUrlModel ignores.
      UrlModel expired = queue != null && queue.size() >= this.prefetchConfig.maxCoverCacheNum ? queue.poll() : null;
      if (this.prefetchConfig.optOnMainThread) {
        preloadUrlModel(expired);
      } else {
        TaskExecutor.execute(new ACallableS4S0100000_1(expired, 76));
      }
      // The cover is added only after the eviction step, so this method alone never grows a queue
      // past maxCoverCacheNum.
      Aweme aweme = this.feedAdapter.getAweme(position);
      UrlModel originCover = null;
      if (aweme != null) {
        Video video = aweme.video;
        if (video != null) {
          originCover = video.getOriginCover();
        }
      }
      if (originCover != null) {
        Queue<UrlModel> coverQueue = this.urlQueues.get(this.feedContext.getFeedTypeEnum());
        if (coverQueue == null) {
          return;
        }
        // Duplicate check uses UrlModel equality; a repeated cover keeps its original place in the
        // queue.
        if (!coverQueue.contains(originCover)) {
          coverQueue.offer(originCover);
        }
      }
    }
  }

  /**
   * Sends every URL of the model to the shared image pipeline: each URL that shouldPreload accepts
   * is added to preloadQueue and passed to the loader. A null model or null URL list does nothing.
   */
  public static void preloadUrlModel(UrlModel urlModel) {
    if (urlModel == null) {
      return;
    }
    ImagePipeline videoPreloadManager = PreloadSingleton.getInstance().getImagePipeline();
    Iterable<String> list = urlModel.urlList;
    if (list != null) {
      for (String urlString : list) {
        Uri uri = Uri.parse(urlString);
        PreloadRequest request;
        if (videoPreloadManager.shouldPreload(uri)) {
          request = new PreloadRequest(uri);
          videoPreloadManager.preloadQueue.add(request);
          videoPreloadManager.loader.load(request);
        }
      }
    }
  }

}
