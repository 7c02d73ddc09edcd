/*
 * Turns playback, preloader and play-list events into batches of preload tasks and runs them on a
 * one-thread executor. Each trigger reads the primary or secondary task list from the lazily
 * fetched preload config through getPreloadTasks. loadTasks submits the whole list, while
 * loadByProgress keeps only the tasks whose percentage has been reached. submitTasks then drops
 * the batch while the feed runs in reverse, parks it while the fast-path tracker is active, or
 * submits it. Play events record the direction and fast-path state that later submissions read,
 * and with debug logging on, each decision is logged against the current aid.
 */
package app.feed;

import Y.ARunnableS0S0200000_1;

import android.text.TextUtils;
import android.util.LruCache;

import com.ss.android.ugc.aweme.simkit.ISimKitConfig;
import com.ss.android.ugc.aweme.video.preload.PreloadSessionManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;

/** Feed preload strategy.
 *
 * Schedules preload tasks in response to playback and preloader events
 * and submits them to a single-thread background executor.
 */
public final class PreloadStrategy extends BaseStrategy {
  /**
   * Has one worker thread, so submitted batches run one after another in submission order.
   */
  public final ExecutorService executor2;
  public final PlayRequestProvider playRequestProvider;
  public final VideoCachePreloadManager preloaderManager;
  /** Preload task config, read lazily from the SimKit config. */
  public ItemListProvider config;
  /**
   * Each gate is reset on first frame, but only when its own feature flag is on (useBufferedGate
   * or preloadOnProgress). Otherwise it keeps its state across items.
   */
  public final ThresholdGate bufferTimeGate;
  public final ThresholdGate progressGate;
  /**
   * Updated on play events when deferWhenFast is on. While it is active, submissions are parked in
   * its pendingTask instead of running.
   */
  public final FastPathTracker fastPath;
  /**
   * Holds up to 10 source IDs whose full-progress event was already handled. A source evicted by
   * 10 newer ones would be handled again.
   */
  public final LruCache<String, String> renderedCache;
  /**
   * Set at construction and on each throttled buffered load, so the first throttled load waits a
   * full interval after the strategy is built.
   */
  public long lastLoadTime;
  /**
   * Set when a load or preload-progress event for the current item triggers tasks.
   */
  public String currentSourceId;
  /**
   * True when the provider reports the feed is not moving forward. It is refreshed on play events
   * and read by submitTasks.
   */
  public boolean reverseFlag;
  /**
   * Aid of the last play event, set only while debug logging is on. It stays null until then.
   */
  public String logTag;

  public PreloadStrategy(SceneHolder sceneHolder) {
    super(sceneHolder);
    ExecutorBuilder builder =
        ExecutorBuilderFactory.newBuilder(ExecutorPoolTypes.FIXED);
    builder.threadCount = 1;
    this.executor2 = ThreadPools.create(builder.build());

    this.lastLoadTime = System.currentTimeMillis();

    List<Double> bufferRanges = PlayerExperimentConfigProvider.bufferedTimeIntervals();
    this.bufferTimeGate = new ThresholdGate(bufferRanges);

    List<Double> progressRanges = PlayerExperimentConfigProvider.progressIntervals();
    this.progressGate = new ThresholdGate(progressRanges);

    this.fastPath = new FastPathTracker();

    this.renderedCache = new LruCache<>(10);

    this.playRequestProvider = sceneHolder.sceneConfig;

    this.preloaderManager = PreloadManagerHolder.getInstance();

    InitStateHolder holder = InitStateHolder.INS;
    holder.register(new EmptySceneProvider());
  }

  /** Returns the cached size of the item, -2 without a preload session, else -1. */
  public static int getPreloadState(String sourceId, VideoModel model) {
    if (PreloadManagerHolder.getInstance().isCached(model)) {
      return (int) PreloadManagerHolder.getInstance().getItemSize(model);
    }
    if (PreloadSessionManager.INSTANCE.getSession(sourceId) == null) {
      return -2;
    }
    return -1;
  }

  public static String getCachedPath(String sourceId) {
    // With more than one player instance, the lookup is skipped unless the experiment forces it.
    // Callers then treat the null path as not cached and skip their trigger.
    if (!PlayerExperimentConfigProvider.alwaysQueryCachePath() && PlayerInstanceCounter.count > 1) {
      return null;
    }
    return EmptyConfigHolder.emptyConfig.simKitConfig.getCacheLookup().getCachePath(sourceId);
  }

  @Override
  public final String getStrategyName() {
    return "PreloadStrategy";
  }

  @Override
  public final boolean isEnabled() {
    // Preloading must be enabled and not paused. The play-list and play handlers recheck this on
    // every event.
    return EmptyConfigHolder.emptyConfig.simKitConfig.getPreloadSettings().isPreloadEnabled()
        && !EmptyConfigHolder.emptyConfig.simKitConfig.getPreloadSettings().isPreloadPaused();
  }

  @Override
  public final List<String> getEventNames() {
    return Arrays.asList(
        "PlayerCallback_COMPLETE_LOADED",
        "PlayerCallback_COMPLETE",
        "PlayerCallback_FIRST_FRAME",
        "PlayerCallback_PROGRESS_CHANGE",
        "PlayerCallback_BUFFERED_TIME",
        "PreloaderCallback_PROGRESS",
        "SimKitPlayer_PLAY",
        "StrategyScene_SET_PLAY_LIST");
  }

  @Override
  public final void onEvent(String eventName, Object payload) {
    // Only the buffered-gate path reads this. It keeps the primary list unless the buffer lead is
    // 2500 or more.
    boolean primaryDefault = true;
    switch (eventName) {
      case "PlayerCallback_COMPLETE":
        {
          // Completion count from the event; only a count of 1 matters when dedup is on.
          int count = ((PlayCompleteEvent) payload).count;
          // Completion preloads when full-progress dedup is off, or on the first completion when it
          // is on.
          if (!PlayerExperimentConfigProvider.dedupFullProgress()) {
            if (PlayerExperimentConfigProvider.preloadOnComplete()) {
              if (PlayerExperimentConfigProvider.debugLogEnabled()) {
                VideoSessionManager.INSTANCE.logTrigger(this.logTag, "playcomplete");
              }
              this.loadTasks(false);
            }
          }
          if (count == 1 && PlayerExperimentConfigProvider.dedupFullProgress() && PlayerExperimentConfigProvider.preloadOnComplete()) {
            if (PlayerExperimentConfigProvider.debugLogEnabled()) {
              VideoSessionManager.INSTANCE.logTrigger(this.logTag, "playcomplete1");
            }
            this.loadTasks(false);
          }
          return;
        }
      case "StrategyScene_SET_PLAY_LIST":
        {
          List<PlayItem> playlist = (List<PlayItem>) payload;
          if (this.isEnabled() && playlist != null && playlist.size() != 0
              && EmptyConfigHolder.emptyConfig.simKitConfig.getPreloadSettings().isLoadMoreEnabled()) {
            PlayItem current = this.playRequestProvider.getCurrent();
            if (current != null) {
              List<SourceUrl> sources = current.getSources();
              if (sources != null && sources.size() != 0) {
                VideoModel videoModel = PlayerModelFactory.buildUrlModel(current, sources.get(0));
                // Loading more runs only when cancelItem returns true for the current item's first
                // source and the provider asks for more.
                if (videoModel != null && this.preloaderManager.cancelItem(videoModel)
                    && this.playRequestProvider.shouldLoadMore()) {
                  if (PlayerExperimentConfigProvider.debugLogEnabled()) {
                    VideoSessionManager.INSTANCE.logTrigger(this.logTag, "loadmore");
                  }
                  // With a total of 0, the check in loadByProgress becomes 0 >= 0 for every task,
                  // so the whole secondary list is submitted.
                  this.loadByProgress(0L, 0L);
                  return;
                }
              }
            }
          }
          // A play list that does not qualify falls out of the switch with no further work.
          break;
        }
      case "PlayerCallback_FIRST_FRAME":
        {
          String sourceId = ((RenderSessionRecord) payload).sourceId;
          if (PlayerExperimentConfigProvider.useBufferedGate()) {
            this.bufferTimeGate.reset();
          }
          // Example: with two player instances and the always-query flag off, getCachedPath
          // returns null, so no first-frame load runs.
          if (PlayerExperimentConfigProvider.preloadOnFirstFrame() && !TextUtils.isEmpty(getCachedPath(sourceId))) {
            if (PlayerExperimentConfigProvider.debugLogEnabled()) {
              VideoSessionManager.INSTANCE.logTrigger(this.logTag, "onRenderFirstFrame");
            }
            this.loadTasks(false);
          }
          if (PlayerExperimentConfigProvider.preloadOnProgress()) {
            this.progressGate.reset();
          }
          return;
        }
      case "SimKitPlayer_PLAY":
        {
          PlayItem play = (PlayItem) payload;
          if (this.isEnabled()) {
            if (PlayerExperimentConfigProvider.debugLogEnabled()) {
              this.logTag = play.getAid();
              VideoSessionManager.INSTANCE.logTrigger(this.logTag, this.playRequestProvider.getListInfo());
              VideoSessionManager.INSTANCE.logResult(this.logTag, this.playRequestProvider.getPositionInfo());
              VideoSessionManager.INSTANCE.logPreloadState(this.logTag, this.preloaderManager.getDebugInfo());
              // Example: a state of 2500000 is logged as 2500, while -2 stays -2.
              int state = getPreloadState(play.getAid(), PlayerModelFactory.buildDefaultUrlModel(play));
              // Sizes are logged in thousands; negative states are logged as is.
              int stateScaled = state >= 0 ? state / 1000 : state;
              VideoSessionManager.INSTANCE.logCurrentCache(this.logTag, stateScaled);
              PlayItem nextPlay = this.playRequestProvider.getNext();
              if (nextPlay != null) {
                VideoSessionManager.INSTANCE.logNextItem(this.logTag,
                    VideoSessionManager.INSTANCE.getItemRecord(nextPlay.getAid()));
                int nextState = getPreloadState(nextPlay.getAid(), PlayerModelFactory.buildDefaultUrlModel(nextPlay));
                int nextStateScaled = nextState >= 0 ? nextState / 1000 : nextState;
                VideoSessionManager.INSTANCE.logNextCache(this.logTag, nextStateScaled);
              }
              PlayItem prevPlay = this.playRequestProvider.getPrevious();
              if (prevPlay != null) {
                VideoSessionManager.INSTANCE.logPreviousItem(this.logTag,
                    VideoSessionManager.INSTANCE.getItemRecord(prevPlay.getAid()));
                int prevState = getPreloadState(prevPlay.getAid(), PlayerModelFactory.buildDefaultUrlModel(prevPlay));
                int prevStateScaled = prevState >= 0 ? prevState / 1000 : prevState;
                VideoSessionManager.INSTANCE.logPreviousCache(this.logTag, prevStateScaled);
              }
            }
            // Direction and fast-path state are refreshed on each play, so submissions made for
            // this item see them.
            if (PlayerExperimentConfigProvider.skipWhenReversed()) {
              this.reverseFlag = !this.playRequestProvider.isForward();
            }
            if (PlayerExperimentConfigProvider.deferWhenFast()) {
              this.fastPath.update();
            }
          }
          return;
        }
      case "PlayerCallback_COMPLETE_LOADED":
        {
          String sourceKey = (String) payload;
          String.format("onCompleteLoaded: sourceid:%s", sourceKey);
          // A full load of the current item submits the secondary list as a whole.
          if (this.playRequestProvider.isCurrent(sourceKey)) {
            List<BufferConfig> tasks = this.getPreloadTasks(false);
            if (tasks.isEmpty()) {
              if (PlayerExperimentConfigProvider.debugLogEnabled()) {
                VideoSessionManager.INSTANCE.markSkipped(this.logTag);
                VideoSessionManager.INSTANCE.logResult(this.logTag, "loadnotask");
              }
              return;
            }
            this.currentSourceId = sourceKey;
            if (PlayerExperimentConfigProvider.debugLogEnabled()) {
              VideoSessionManager.INSTANCE.logTrigger(this.logTag, "loaded");
            }
            this.submitTasks(tasks);
            return;
          }
          if (PlayerExperimentConfigProvider.debugLogEnabled()) {
            VideoSessionManager.INSTANCE.markSkipped(this.logTag);
            VideoSessionManager.INSTANCE.logResult(this.logTag, "loadnotcur");
          }
          // A load for another source still triggers when the experiment is on and the source
          // matches the last played key.
          if (PlayerExperimentConfigProvider.preloadForLastPlayed()
              && this.playRequestProvider.matches(PlaySessionHolder.INS.currentKey, sourceKey)) {
            List<BufferConfig> tasks2 = this.getPreloadTasks(false);
            if (tasks2.isEmpty()) {
              if (PlayerExperimentConfigProvider.debugLogEnabled()) {
                VideoSessionManager.INSTANCE.markSkipped(this.logTag);
                VideoSessionManager.INSTANCE.logResult(this.logTag, "loadnotask2");
              }
              return;
            }
            if (PlayerExperimentConfigProvider.debugLogEnabled()) {
              VideoSessionManager.INSTANCE.logTrigger(this.logTag, "loaded2");
            }
            this.submitTasks(tasks2);
          }
          return;
        }
      case "PreloaderCallback_PROGRESS":
        {
          PreloadProgressEvent progress = (PreloadProgressEvent) payload;
          String sourceId = progress.sourceId;
          long current = progress.current;
          long total = progress.total;
          if (this.isEnabled()) {
            // Handle a finished preload only once per source.
            if (PlayerExperimentConfigProvider.dedupFullProgress() && current == total) {
              // Example: a second full-progress event for the same source finds it in the cache
              // and returns before any logging or loading.
              if (!TextUtils.isEmpty(this.renderedCache.get(sourceId))) {
                return;
              }
              this.renderedCache.put(sourceId, sourceId);
            }
            if (this.playRequestProvider.isCurrent(sourceId)) {
              this.currentSourceId = sourceId;
              if (PlayerExperimentConfigProvider.debugLogEnabled()) {
                VideoSessionManager.INSTANCE.logTrigger(this.logTag, "progress");
              }
              this.loadByProgress(current, total);
              return;
            }
            if (PlayerExperimentConfigProvider.debugLogEnabled()) {
              VideoSessionManager.INSTANCE.markSkipped(this.logTag);
              VideoSessionManager.INSTANCE.logResult(this.logTag, "progressnotcur");
            }
            if (PlayerExperimentConfigProvider.preloadForLastPlayed()
                && this.playRequestProvider.matches(PlaySessionHolder.INS.currentKey, sourceId)) {
              if (PlayerExperimentConfigProvider.debugLogEnabled()) {
                VideoSessionManager.INSTANCE.logTrigger(this.logTag, "progress2");
              }
              this.loadByProgress(current, total);
            }
          }
          return;
        }
      case "PlayerCallback_PROGRESS_CHANGE":
        {
          ProgressChangeEvent progressEvent = (ProgressChangeEvent) payload;
          if (PlayerExperimentConfigProvider.preloadOnProgress() && this.progressGate.shouldTrigger(progressEvent.progress)
              && !TextUtils.isEmpty(getCachedPath(progressEvent.sourceId))) {
            if (PlayerExperimentConfigProvider.debugLogEnabled()) {
              VideoSessionManager.INSTANCE.logTrigger(this.logTag, "onPlayProgressChange");
            }
            this.loadTasks(false);
          }
          return;
        }
      case "PlayerCallback_BUFFERED_TIME":
        {
          BufferedTimeEvent bufferedEvent = (BufferedTimeEvent) payload;
          if (PlayerExperimentConfigProvider.preloadOnBuffered()) {
            if (PlayerExperimentConfigProvider.useBufferedGate()) {
              // Buffer lead over the playback position. Example: buffered 8000 and position 6000
              // give 2000, which is below 2500, so the primary list is used; a lead of 3000 uses
              // the secondary list.
              long elapsed = bufferedEvent.bufferedPosition - this.executor.getPlayer().getCurrentPosition();
              if (this.bufferTimeGate.shouldTrigger(elapsed)) {
                if (PlayerExperimentConfigProvider.debugLogEnabled()) {
                  VideoSessionManager.INSTANCE.logTrigger(this.logTag, "buffer1");
                }
                boolean primary = elapsed >= 2500L ? false : primaryDefault;
                this.loadTasks(primary);
              }
              return;
            }
            long diff = bufferedEvent.bufferedPosition - this.executor.getPlayer().getCurrentPosition();
            long interval = PlayerExperimentConfigProvider.bufferedTriggerInterval();
            // Without the gate, a load needs a lead above the threshold and more than the
            // configured interval since the last load. The timestamp is updated before loading.
            if (diff > PlayerExperimentConfigProvider.bufferedTriggerThreshold()
                && System.currentTimeMillis() - this.lastLoadTime > interval) {
              this.lastLoadTime = System.currentTimeMillis();
              if (PlayerExperimentConfigProvider.debugLogEnabled()) {
                VideoSessionManager.INSTANCE.logTrigger(this.logTag, "buffer2");
              }
              this.loadTasks(true);
            }
          }
          return;
        }
      default:
        break;
    }
  }

  /**
   * Returns a new list on each call, so callers can filter it without touching the config's lists.
   * An absent config or list gives an empty list.
   */
  private List<BufferConfig> getPreloadTasks(boolean primary) {
    List<BufferConfig> list = new ArrayList<>();
    // The config is fetched only until it is non-null and then reused. If simKitConfig is null,
    // the fetch repeats on the next call.
    if (this.config == null) {
      ISimKitConfig simKitConfig = EmptyConfigHolder.emptyConfig.simKitConfig;
      if (simKitConfig != null) {
        this.config = simKitConfig.getPreloadSettings().getPreloadStrategy();
      }
    }
    ItemListProvider tl = this.config;
    if (tl == null) {
      return list;
    }
    List<BufferConfig> configured;
    if (primary) {
      configured = tl.getPrimaryList();
    } else {
      configured = tl.getSecondaryList();
    }
    if (configured != null && configured.size() > 0) {
      list.addAll(configured);
    }
    return list;
  }

  // Keeps only the tasks whose percentage threshold is reached by the given progress.
  private void loadByProgress(long buffered, long total) {
    List<BufferConfig> candidates = this.getPreloadTasks(false);
    ArrayList<BufferConfig> filtered = new ArrayList<>();

    for (BufferConfig e : candidates) {
      // maxBuffer is treated as a percentage of total. Example: 300 buffered of 1000 passes a task
      // at 25 (30000 >= 25000) but not one at 40 (30000 < 40000).
      if (100L * buffered >= e.maxBuffer * total) {
        filtered.add(e);
      }
    }

    if (filtered.isEmpty()) {
      if (PlayerExperimentConfigProvider.debugLogEnabled()) {
        VideoSessionManager.INSTANCE.markSkipped(this.logTag);
        VideoSessionManager.INSTANCE.logResult(this.logTag, "notaskbegin");
      }
      return;
    }
    this.submitTasks(filtered);
  }

  /**
   * The flag selects the primary list (true) or the secondary list (false), and the whole list is
   * submitted.
   */
  private void loadTasks(boolean primary) {
    List<BufferConfig> tasks = this.getPreloadTasks(primary);
    if (tasks.isEmpty()) {
      if (PlayerExperimentConfigProvider.debugLogEnabled()) {
        VideoSessionManager.INSTANCE.markSkipped(this.logTag);
        VideoSessionManager.INSTANCE.logResult(this.logTag, "notasktrigger");
      }
      return;
    }
    this.submitTasks(tasks);
  }

  public final void submitTasks(List<BufferConfig> tasks) {
    // Tasks are dropped while scrolling in reverse.
    if (PlayerExperimentConfigProvider.skipWhenReversed() && this.reverseFlag) {
      if (PlayerExperimentConfigProvider.debugLogEnabled()) {
        VideoSessionManager.INSTANCE.markSkipped(this.logTag);
        VideoSessionManager.INSTANCE.logResult(this.logTag, "reverse");
      }
      return;
    }

    // While on the fast path the submission is parked until the tracker runs it.
    if (PlayerExperimentConfigProvider.deferWhenFast() && this.fastPath.active) {
      if (PlayerExperimentConfigProvider.debugLogEnabled()) {
        VideoSessionManager.INSTANCE.markSkipped(this.logTag);
        VideoSessionManager.INSTANCE.logResult(this.logTag, "fast");
      }
      // Only the latest parked batch is kept; an earlier one is replaced.
      this.fastPath.pendingTask = new ARunnableS0S0200000_1(this, tasks, 110);
      return;
    }

    // Runs the batch on the single worker thread instead of the calling thread.
    this.executor2.submit(new ARunnableS0S0200000_1(this, tasks, 111));
  }

}
