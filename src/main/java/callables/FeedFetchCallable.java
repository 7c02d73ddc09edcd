/*
 * Runs one of two jobs as a Callable; kind 1, the main one, produces the feed's next page for the
 * step object it was given. For the recommend feed it first tries to take preloaded data from
 * static holders, PendingFeedResult, FeedPreloadCache or FeedDataPreloader, and may block until a
 * preload finishes. When nothing preloaded is usable, it issues a feed API request chosen by feed
 * type and experiments, waits for it, and stores returned cursors back on the step so the next
 * call continues from them. The static holders are shared between calls and are cleared or reset
 * once their data is taken, so each preloaded page is handed out once. The return value is a
 * FeedItemList, an exception from a failed request, or null.
 */
package callables;

import app.feed.AppendCacheManager;
import app.feed.FeedApiPresenter;
import app.feed.BaseViewModel;
import app.feed.CollectionHelper;
import app.feed.AudioVolumeHelper;
import app.feed.DeviceSimHelper;
import app.feed.EmptyCollection;
import app.feed.ErrorCodes;
import app.feed.FeedCookieStore;
import app.feed.FeedCountProvider;
import app.feed.FeedDataPreloader;
import app.feed.FeedErrorState;
import app.feed.FeedFetchLogger;
import app.feed.FeedItemProcessor;
import app.feed.FeedErrorHandler;
import app.feed.FeedMonitor;
import app.feed.FeedPreloadCache;
import app.feed.FeedPreloadFlags;
import app.feed.HomeFeedViewModel;
import app.feed.FeedRequestFlag;
import app.feed.FeedRequestParams;
import app.feed.FeedRequestIds;
import app.feed.FeedType;
import app.feed.PanelFeedUtils;
import app.feed.FeedRequestStartStep;
import app.feed.FollowFeedExperiment;
import app.feed.AppEnvironmentHolder;
import app.feed.CollectionReadUtils;
import app.feed.LiveStatusUtils;
import app.feed.LockUtils;
import app.feed.PendingFeedResult;
import app.feed.FeedPerfTracker;
import app.feed.PreloadExperiment;
import app.feed.PreloadFallback;
import app.feed.PreloadWaitConfig;
import app.feed.RecFeedExperiment;
import app.feed.RecRequestBody;
import app.feed.RecRequestFactory;
import app.feed.TaskExecutor;
import app.feed.FrameBitmapProvider;
import app.feed.GaidManager;
import app.feed.StartTimer;
import app.feed.TabParams;
import app.feed.ObjectRef;

import android.os.SystemClock;

import com.bytedance.common.utility.collection.WeakHandler;
import com.ss.android.ugc.aweme.commercialize.log.RawURLGetter;
import com.ss.android.ugc.aweme.compliance.api.ComplianceApi;
import com.ss.android.ugc.aweme.compliance.api.services.gdpr.IGDPRService;
import com.ss.android.ugc.aweme.compliance.business.serviceimpl.ProtectionServiceImpl;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.main.api.FeedApi;
import com.ss.android.ugc.aweme.main.homepage.fragment.data.model.FeedItemList;
import com.ss.android.ugc.aweme.main.homepage.fragment.data.model.FollowFeedItem;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.profile.service.ProfileServiceImpl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;

import kotlin.Unit;

/**
 * One Callable serves two jobs, chosen by kind. For kind 0, first is a FrameBitmapProvider and second
 * an ObjectRef. For kind 1, first is a FeedRequestStartStep, second its FeedRequestParams, and
 * flag says whether to release the params lock.
 */
public class FeedFetchCallable implements Callable {
   public final int kind;
   public Object first;
   /**
    * Kind 0 passes it to the frame callback; kind 1 passes it to updateAwemePosition with the
    * loaded items.
    */
   public int index;
   public Object second;
   public boolean flag;

   public FeedFetchCallable(Object first, int index, Object second, boolean flag, int kind) {
      this.kind = kind;
      this.first = first;
      this.index = index;
      this.second = second;
      this.flag = flag;
   }

   /**
    * The callback always runs first; only when flag is true is the extractor then told that
    * something changed.
    */
   public static final Object notifySelection(FeedFetchCallable callable) {
      ((FrameBitmapProvider) callable.first).frameSource.callback.invoke(callable.index, ((ObjectRef) callable.second).element, callable.flag);
      if (callable.flag) {
         ((FrameBitmapProvider) callable.first).frameSource.extractor.notifyChanged();
      }
      return Unit.INSTANCE;
   }

   /**
    * Blocks the calling thread on latches and on request completion; an interruption while waiting
    * on the data preloader or the network task propagates as InterruptedException.
    */
   public static final Object fetchFeed(FeedFetchCallable callable) throws InterruptedException {
      FeedRequestStartStep handler = (FeedRequestStartStep) callable.first;
      FeedRequestParams params = (FeedRequestParams) callable.second;
      boolean releaseLock = callable.flag;
      HomeFeedViewModel presenter = handler.viewModel;
      Object result;
      // Breaking out of this block keeps result as it stood; the only break is an interrupted
      // latch wait, which happens while result is still null, so a network fetch follows.
      loadPreloaded: {
         // Only the recommend feed looks for preloaded data; every other feed type starts with a
         // null result and goes straight to the network path.
         if ((presenter != null ? presenter.feedType : null) == FeedType.RECOMMEND_FEED) {
            // With neither the data preloader flag nor the preload experiment on, the older path
            // is used: PendingFeedResult first, then FeedPreloadCache; otherwise FeedDataPreloader
            // is consulted.
            if (!FeedPreloadFlags.useDataPreloader && !PreloadExperiment.isEnabled(false)) {
               result = PendingFeedResult.value;
               // Take-and-clear, so a later call cannot receive the same pending result again.
               PendingFeedResult.value = null;
               if (result == null) {
                  BaseViewModel basePresenter = handler.viewModel;
                  WeakHandler weakHandler = basePresenter != null ? basePresenter.handler : null;
                  boolean done = FeedPreloadCache.isDone;
                  result = null;
                  // A finished preload hands over whatever data it holds, possibly null, and the
                  // cache slot is cleared.
                  if (done) {
                     StringBuilder builder = new StringBuilder("getData111: mData = ");
                     FeedItemList cached = FeedPreloadCache.data;
                     if (cached != null) {
                        result = cached.getItems();
                     }
                     builder.append(result).append("  mIsDone is ").append(FeedPreloadCache.isDone);
                     result = FeedPreloadCache.data;
                     FeedPreloadCache.data = null;
                  } else if (FeedPreloadCache.data != null) {
                     StringBuilder builder = new StringBuilder("getData222: mData = ");
                     FeedItemList cached = FeedPreloadCache.data;
                     if (cached != null) {
                        result = cached.getItems();
                     }
                     builder.append(result).append("  mIsDone is ").append(FeedPreloadCache.isDone);
                     result = FeedPreloadCache.data;
                     FeedPreloadCache.data = null;
                  } else if (FeedPreloadCache.pendingRequest != null) {
                     FeedPreloadCache.handler = weakHandler;
                     FeedItemList cached = FeedPreloadCache.data;
                     if (cached == null && FeedPreloadCache.pendingRequest != null) {
                        if (FeedPreloadCache.latch == null) {
                           FeedPreloadCache.latch = new CountDownLatch(1);
                        }
                        try {
                           int timeoutSeconds = ((Number) PreloadWaitConfig.timeoutSeconds.getValue()).intValue();
                           // A positive config value bounds the wait, e.g. 5 waits at most 5
                           // seconds; zero or negative waits with no limit.
                           if (timeoutSeconds > 0) {
                              CountDownLatch latch = FeedPreloadCache.latch;
                              if (latch != null) {
                                 latch.await(timeoutSeconds, TimeUnit.SECONDS);
                              }
                           } else {
                              CountDownLatch latch = FeedPreloadCache.latch;
                              if (latch != null) {
                                 latch.await();
                              }
                           }
                        } catch (InterruptedException e) {
                           // Interruption here is swallowed, unlike on the data preloader path:
                           // the cache is cleared and the null result leads to a network fetch.
                           FeedPreloadCache.clear();
                           break loadPreloaded;
                        }
                     }
                     FeedItemList loaded = FeedPreloadCache.data;
                     Collection items;
                     if (loaded != null) {
                        items = loaded.getItems();
                     } else {
                        items = null;
                     }
                     // Only a non-empty item list counts as a hit; empty or missing data clears
                     // the cache and leaves result null.
                     if (items != null && !items.isEmpty()) {
                        result = FeedPreloadCache.data;
                        FeedPreloadCache.data = null;
                     } else {
                        FeedPreloadCache.clear();
                     }
                  }
               }
            } else {
               result = FeedDataPreloader.result;
               // A ready result is consumed via reset; with no task at all nothing was preloaded
               // and result stays null.
               if (result != null) {
                  FeedDataPreloader.reset();
               } else if (FeedDataPreloader.task == null) {
                  result = null;
               } else {
                  if (!FeedDataPreloader.task.isCompleted()) {
                     try {
                        // keeps the InterruptedException catch legal
                        if (false) {
                           throw (InterruptedException) null;
                        }
                        // Waits for an unfinished preload task, then logs any fault and takes
                        // whatever result is stored, which may be null and lead to a network
                        // fetch.
                        FeedDataPreloader.task.waitForCompletion();
                     } catch (InterruptedException e) {
                        // Rethrown so the interruption ends the whole call.
                        throw e;
                     }
                  }
                  try {
                     if (FeedDataPreloader.task.isFaulted()) {
                        FeedDataPreloader.task.getError().printStackTrace();
                     }
                  } catch (Exception e) {
                     e.printStackTrace();
                  }
                  result = FeedDataPreloader.result;
                  FeedDataPreloader.reset();
               }
            }
         } else {
            result = null;
         }
      }
      // Reports where the data came from: data_type preload with data_preload_is_loaded 1 on a
      // hit, otherwise common_fetch.
      Map map = new LinkedHashMap<>();
      map.put("monitor_scene", "scene_feed_data");
      if (result != null) {
         map.put("data_preload_is_loaded", 1);
         map.put("data_type", "preload");
      } else {
         map.put("data_type", "common_fetch");
      }
      FeedMonitor.report(map);
      // Network path: fetchStarted is set for every feed type, requested only for the recommend
      // feed, before any request is built.
      if (result == null) {
         FeedDataPreloader.fetchStarted = true;
         HomeFeedViewModel current = handler.viewModel;
         if ((current != null ? current.feedType : null) == FeedType.RECOMMEND_FEED) {
            FeedPreloadCache.requested = true;
         }
         // With the preload experiment on, PreloadFallback supplies the result and none of the
         // request, cursor or lock handling below runs.
         if (PreloadExperiment.isEnabled(false)) {
            result = PreloadFallback.fetch();
         } else {
            int pullType = params.getPullType();
            Lock lock = params.getLock();
            boolean coldStart = params.getNeedExpendTimeOut();
            long start = SystemClock.elapsedRealtime();
            // The tag is generated from the pull type and the token derived from it; both go into
            // recommend requests, and clearState for the same pull type runs after a successful
            // recommend result.
            String requestTag = FeedRequestIds.generateId(pullType);
            String token = FeedRequestIds.deriveId(requestTag);
            boolean recommend = FeedRequestStartStep.isRecommendFeed(handler);
            Long zeroLong = 0L;
            Integer zero = 0;
            TaskExecutor<FeedItemList> task;
            if (recommend) {
               FeedFetchLogger.logStart(pullType, 6, true, false, 0, "FetchFeedDataHandler");
               // Pull type 1 zeroes both cursors before they are read into the request below.
               if (pullType == 1) {
                  handler.minCursor = 0L;
                  handler.maxCursor = 0L;
               }
               // The two recommend variants share their arguments, except that the experiment one
               // also sends a freshly created request body; a missing view model or API leaves
               // task null, which yields a null result.
               if (RecFeedExperiment.isEnabled()) {
                  RecRequestBody body = RecRequestFactory.create();
                  if (handler.viewModel != null) {
                     FeedApi api = HomeFeedViewModel.getFeedApi();
                     if (api != null) {
                        int count = FeedCountProvider.getCount();
                        HomeFeedViewModel typePresenter = handler.viewModel;
                        int requestType = PanelFeedUtils.getFeedSource(typePresenter != null ? typePresenter.feedType : null);
                        long maxCursor = handler.maxCursor;
                        long minCursor = handler.minCursor;
                        double metric = AudioVolumeHelper.getVolumeRatio();
                        String session = GaidManager.getGaid();
                        String rawUrl = RawURLGetter.getRawUrl("other");
                        int protectionStatus = ProtectionServiceImpl.getInstance().getProtectionStatus();
                        IGDPRService service = ComplianceApi.getGdprService();
                        task = api.fetchRecommendFeedWithRec(count, requestType, maxCursor, minCursor, 6, null, null, metric, pullType, "", session, "", "",
                              rawUrl, protectionStatus, service != null ? service.getConsentStatus() : null, zero, "", zeroLong,
                              "", null, "", "", zero, StartTimer.elapsedSeconds(), "", zero, zero, ComplianceApi.getComplianceSettings().getSettingValue(),
                              DeviceSimHelper.getInfo(), LiveStatusUtils.getLiveEnabled(), TabParams.forTab("fyp"), FeedRequestStartStep.buildTimeouts(coldStart), FeedCookieStore.getFeedCookieIfValid(), requestTag, null, body,
                              FeedRequestFlag.isEnabled() ? 1 : 0, token);
                     } else {
                        task = null;
                     }
                  } else {
                     task = null;
                  }
               } else if (handler.viewModel != null) {
                  FeedApi api = HomeFeedViewModel.getFeedApi();
                  if (api != null) {
                     int count = FeedCountProvider.getCount();
                     HomeFeedViewModel typePresenter = handler.viewModel;
                     int requestType = PanelFeedUtils.getFeedSource(typePresenter != null ? typePresenter.feedType : null);
                     long maxCursor = handler.maxCursor;
                     long minCursor = handler.minCursor;
                     double metric = AudioVolumeHelper.getVolumeRatio();
                     String session = GaidManager.getGaid();
                     String rawUrl = RawURLGetter.getRawUrl("other");
                     int protectionStatus = ProtectionServiceImpl.getInstance().getProtectionStatus();
                     IGDPRService service = ComplianceApi.getGdprService();
                     task = api.fetchRecommendFeed(count, requestType, maxCursor, minCursor, 6, null, null, metric, pullType, "", session, "", "", rawUrl, protectionStatus,
                           service != null ? service.getConsentStatus() : null, zero, "", zeroLong, "", null, "",
                           "", zero, StartTimer.elapsedSeconds(), "", zero, zero, ComplianceApi.getComplianceSettings().getSettingValue(), DeviceSimHelper.getInfo(), LiveStatusUtils.getLiveEnabled(),
                           TabParams.forTab("fyp"), FeedRequestStartStep.buildTimeouts(coldStart), FeedCookieStore.getFeedCookieIfValid(), requestTag, null, FeedRequestFlag.isEnabled() ? 1 : 0, token);
                  } else {
                     task = null;
                  }
               } else {
                  task = null;
               }
            } else if (FollowFeedExperiment.isEnabled() && FeedRequestStartStep.isFollowFeed(handler)) {
               User user = ProfileServiceImpl.getInstance().getUser(true);
               if (pullType == 1) {
                  handler.followCursor = 0L;
                  handler.followLevel = 1;
               }
               FeedApiPresenter basePresenter = handler.viewModel;
               if (basePresenter != null) {
                  FeedApi api = basePresenter.feedApi;
                  if (api != null) {
                     task = api.fetchRecommendFollowV2(handler.followCursor, handler.followLevel, 6, pullType, System.currentTimeMillis(), null, null,
                           null, null, null, null, AudioVolumeHelper.getVolumeRatio(), zero, null,
                           user != null ? user.followingCount : -1);
                  } else {
                     task = null;
                  }
               } else {
                  task = null;
               }
            } else {
               FeedApiPresenter basePresenter = handler.viewModel;
               if (basePresenter != null) {
                  FeedApi api = basePresenter.feedApi;
                  if (api != null) {
                     int count = FeedCountProvider.getCount();
                     HomeFeedViewModel typePresenter = handler.viewModel;
                     int requestType = PanelFeedUtils.getFeedSource(typePresenter != null ? typePresenter.feedType : null);
                     double metric = AudioVolumeHelper.getVolumeRatio();
                     String session = GaidManager.getGaid();
                     String rawUrl = RawURLGetter.getRawUrl("other");
                     int protectionStatus = ProtectionServiceImpl.getInstance().getProtectionStatus();
                     IGDPRService service = ComplianceApi.getGdprService();
                     task = api.fetchRecommendFollow(count, requestType, 0L, 0L, 6, null, null, metric, pullType, "", session, "", "", rawUrl, protectionStatus,
                           service != null ? service.getConsentStatus() : null, zero, "", zeroLong, "", "", "",
                           zero, StartTimer.elapsedSeconds(), "", zero, zero, ComplianceApi.getComplianceSettings().getSettingValue(), DeviceSimHelper.getInfo(), TabParams.forTab("fyp"),
                           FeedRequestStartStep.buildTimeouts(coldStart), FeedCookieStore.getFeedCookieIfValid());
                  } else {
                     task = null;
                  }
               } else {
                  task = null;
               }
            }
            if (task != null) {
               // Blocks until the request finishes, so the perf figure reported next includes the
               // wait.
               task.waitForCompletion();
            }
            FeedPerfTracker.report("feed_v1", SystemClock.elapsedRealtime() - start);
            // The params lock is released here, after the request but before the result is
            // processed, and only when flag asks for it.
            if (releaseLock) {
               LockUtils.unlockSafely(lock);
            }
            // Result becomes null without a task, the item list on success, or the task's error on
            // failure, so callers must check its type.
            if (task == null) {
               result = null;
            } else if (!task.isFaulted()) {
               FeedItemList list = task.getResult();
               result = list;
               // Recommend success logs item count, request id (empty if null) and all item ids
               // with elapsed time, then stores the returned cursors for the next page.
               if (FeedRequestStartStep.isRecommendFeed(handler) && result != null) {
                  List<Aweme> items = list.getItems();
                  int size = items != null ? items.size() : 0;
                  String requestId = list.getRequestId();
                  if (requestId == null) {
                     requestId = "";
                  }
                  Iterable itemIterable = list.getItems();
                  List aids;
                  if (itemIterable != null) {
                     int capacity = CollectionHelper.sizeOrDefault(itemIterable, 10);
                     Collection collection = new ArrayList<>(capacity);
                     for (Aweme aweme : (Iterable<Aweme>) itemIterable) {
                        collection.add(aweme.aid);
                     }
                     aids = (List) collection;
                  } else {
                     aids = EmptyCollection.INSTANCE;
                  }
                  FeedFetchLogger.logResult(pullType, size, requestId, aids, true, false, 0, SystemClock.elapsedRealtime() - start,
                        "FetchFeedDataHandler");
                  handler.maxCursor = list.getMaxCursor();
                  handler.minCursor = list.minCursor;
                  FeedRequestIds.clearState(pullType);
               }
               // Follow feed items are rebuilt from each follow item's aweme with nulls dropped;
               // cursor and level fall back to 0 and 1 when no list came back.
               if (FollowFeedExperiment.isEnabled() && FeedRequestStartStep.isFollowFeed(handler)) {
                  if (result != null) {
                     Iterable data = list.data;
                     List awemes;
                     if (data != null) {
                        int capacity = CollectionHelper.sizeOrDefault(data, 10);
                        Collection collection = new ArrayList<>(capacity);
                        for (FollowFeedItem item : (Iterable<FollowFeedItem>) data) {
                           collection.add(item.aweme);
                        }
                        awemes = CollectionReadUtils.filterNotNull((Iterable) (List) collection);
                     } else {
                        awemes = null;
                     }
                     list.setItems(awemes);
                  }
                  handler.followCursor = result != null ? list.getCursor() : 0L;
                  handler.followLevel = result != null ? list.level : 1;
               }
               // Recommend feed error state is cleared on success and handled on failure.
               if (FeedRequestStartStep.isRecommendFeed(handler)) {
                  FeedErrorHandler.clearError();
               }
            } else {
               if (FeedRequestStartStep.isRecommendFeed(handler)) {
                  FeedErrorHandler.handleError();
               }
               result = task.getError();
            }
         }
      }
      // Runs for preloaded and fetched lists alike: items are processed, then positioned using
      // this callable's index.
      if (result instanceof FeedItemList) {
         FeedItemList list = (FeedItemList) result;
         FeedItemProcessor.process(list);
         HomeFeedViewModel current = ((FeedRequestStartStep) callable.first).viewModel;
         if (current != null) {
            current.updateAwemePosition(list.getItems(), callable.index);
         }
      }
      // Everything below applies only to the recommend feed.
      FeedType feedType = handler.viewModel != null ? handler.viewModel.feedType : null;
      if (feedType == FeedType.RECOMMEND_FEED) {
         Exception error = result instanceof Exception ? (Exception) result : null;
         if (error != null) {
            int code = ErrorCodes.getErrorCode(AppEnvironmentHolder.application, error);
            // Error codes 12, 13, 14 and 15 mark the shared error state as a network error.
            if (code == 12 || code == 13 || code == 14 || code == 15) {
               FeedErrorState.networkError = true;
            }
         }
         // For stage 1, 2 or 3 only the first caller to arrive sets waiting and waits up to 3000
         // ms on the latch; later callers skip the wait. Every caller in that range then counts
         // the latch down, so stage 2 with waiting false waits up to 3 s then releases, while
         // stage 4 does neither. Any Throwable during the wait, including interruption, is
         // ignored.
         int stage = FeedErrorState.stage;
         if (1 <= stage && 4 > stage) {
            try {
               if (!FeedErrorState.waiting) {
                  FeedErrorState.waiting = true;
                  CountDownLatch waitLatch = FeedErrorState.latch;
                  if (waitLatch != null) {
                     waitLatch.await(3000L, TimeUnit.MILLISECONDS);
                  }
               }
            } catch (Throwable ignored) {
            }
            CountDownLatch latch = FeedErrorState.latch;
            if (latch != null) {
               latch.countDown();
            }
         }
         // When the append cache manager is enabled, a successful list carries its append cache
         // back to the caller.
         if (feedType == FeedType.RECOMMEND_FEED && AppendCacheManager.getInstance().isEnabled() && result != null && result instanceof FeedItemList) {
            ((FeedItemList) result).appendCache = AppendCacheManager.getInstance().getAppendCache();
         }
      }
      return result;
   }

   @Override
   public final Object call() throws Exception {
      // Dispatches on kind; any kind other than 0 or 1 returns null.
      switch(this.kind) {
      case 0:
         return notifySelection(this);
      case 1:
         return fetchFeed(this);
      default:
         return null;
      }
   }
}
