/*
 * Decides when to pre-render the item next to the current one and asks the executor to do it.
 * Player callbacks (first frame, full load, progress and buffered time), preloader completion and
 * page scroll events each map to a trigger type. That type goes through dispatchPreRender, which
 * runs triggerPreRender inline or on the main thread. triggerPreRender takes the first candidate
 * above or below the current request, applies a cache check for scroll triggers and skips an aid
 * already being prepared. It then submits a PreRenderRequest with a container from
 * containerHolder. Page selection, scroll state and the last scroll direction live in fields that
 * later events read.
 */
package app.feed;

import Y.ARunnableS0S0111000_1;

import android.text.TextUtils;
import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.video.preload.VideoPreloadManagerFactory;

import java.util.Arrays;
import java.util.List;

/** Pre-renders the neighbouring play item in response to player and scroll events. */
public final class PreRenderStrategy extends BaseStrategy {
  /**
   * Built from the configured progress list and reset on every first frame, so progress triggers
   * can fire again for each new item.
   */
  public final ThresholdGate progressGate;
  public final PlayRequestProvider playRequestProvider;
  /**
   * Index from the last page-selected event. Scroll events compare their position against it to
   * tell the direction.
   */
  public int selectedIndex;
  /**
   * Raw value from scroll-state events. The value 1 counts as scrolling, and it suppresses the
   * first-frame and buffered triggers.
   */
  public int scrollState;
  /**
   * These fields hold the index and direction of the last scroll trigger. A scroll event with the
   * same pair is skipped, and triggers other than scroll reuse the direction. They start at -1 and
   * below, so the first scroll event at any non-negative index counts as new, and other triggers
   * look below by default.
   */
  public int lastPreRenderIndex = -1;
  public boolean lastPreRenderBelow = true;
  public PreRenderContainerHolder containerHolder;
  /**
   * Aid of the target last handed to pre-render. A trigger whose target has this aid returns
   * early, so repeated triggers for one neighbour prepare it once.
   */
  public String preparingAid;

  public PreRenderStrategy(SceneHolder sceneHolder) {
    super(sceneHolder);
    List<Double> progressIntervals =
        EmptyConfigHolder.emptyConfig.simKitConfig.getPreRenderSettings().getPreRenderConfig().getProgressList();
    this.progressGate = new ThresholdGate(progressIntervals);
    this.containerHolder = new PreRenderContainerHolder();
    this.preparingAid = null;
    // sceneConfig is read once here, so this strategy uses whatever provider is set at
    // construction for its whole lifetime.
    this.playRequestProvider = sceneHolder.sceneConfig;
  }

  private boolean isScrolling() {
    return this.scrollState == 1;
  }

  /**
   * Trigger types used in this class are 0 for first frame, 1 for scroll, 2 for buffered time, 3
   * for a full load and 5 for playback progress.
   */
  private void dispatchPreRender(int atomStrategy, boolean below) {
    // Either post the pre-render to the main thread or run it directly.
    if (PlayerExperimentConfigProvider.preRenderOnMainThread()) {
      ARunnableS0S0111000_1 task =
          new ARunnableS0S0111000_1(this, below, atomStrategy, 3);
      BlockingMainThreadExecutor.INS.post(task);
      return;
    }
    this.triggerPreRender(atomStrategy, below);
  }

  private void preRenderOnReady() {
    if (!EmptyConfigHolder.emptyConfig.simKitConfig.getPreRenderSettings().getPreRenderConfig().isOnLoadedEnabled()) return;
    // A type 3 trigger follows the last scroll direction, so after a drag toward the previous
    // item, the item above is prepared.
    boolean below = this.lastPreRenderBelow;
    this.dispatchPreRender(3, below);
  }

  @Override
  public final String getStrategyName() {
    return "PreRenderStrategy";
  }

  @Override
  public final boolean isEnabled() {
    return EmptyConfigHolder.emptyConfig.simKitConfig.getPreRenderSettings().getPreRenderConfig().isPrerenderEnabled();
  }

  @Override
  public final List<String> getEventNames() {
    return Arrays.asList("PlayerCallback_COMPLETE_LOADED", "PlayerCallback_FIRST_FRAME",
        "PlayerCallback_PROGRESS_CHANGE", "PlayerCallback_BUFFERED_TIME",
        "PreloaderCallback_PROGRESS", "StrategyScene_ON_PAGE_SELECTED",
        "StrategyScene_ON_PAGE_SCROLLED", "StrategyScene_ON_PAGE_SCROLL_STATE_CHANGE",
        "SimKitPlayer_ATTACH");
  }

  public final FrameLayout createContainer(PlayItem playItem, boolean below) {
    String format = playItem.getFormat();
    // Audio-only items get no render container.
    if (TextUtils.equals(format, "mp3")) {
      return null;
    }
    PreRenderContainerHolder localContainerHolder = this.containerHolder;
    FrameLayout container = localContainerHolder.obtainContainer(below);
    return container;
  }

  // The formatted messages below are built but not logged.
  public final void triggerPreRender(int atomStrategy, boolean below) {
    // Without a current request there is no reference point for a neighbour, so nothing is
    // prepared.
    PlayItem currentRequest = this.playRequestProvider.getCurrent();
    if (currentRequest == null) {
      String.format(
          "triggerPreRender. currentPlayRequest null, return. type:%s, isBelowCurrent:%s", atomStrategy, below);
      return;
    }
    List<PlayItem> candidates;
    // Only the last argument differs between the two directions. The first returned candidate is
    // the target, and an empty list ends the call.
    if (below) {
      candidates = this.playRequestProvider.getCandidates(1, 0, 1);
    } else {
      candidates = this.playRequestProvider.getCandidates(1, 0, 2);
    }
    if (candidates.size() > 0) {
      PlayItem target = candidates.get(0);
      if (target != null) {
        boolean directOnly;
        // Only scroll triggers (type 1) can apply the cache check, and only when config enables
        // it; every other type skips the check.
        if (atomStrategy != 1) {
          directOnly = false;
        } else {
          directOnly = EmptyConfigHolder.emptyConfig.simKitConfig.getPreRenderSettings().getPreRenderConfig().isCacheCheckEnabled();
        }
        List<SourceUrl> playItems = target.getSources();
        if (playItems != null && playItems.size() != 0) {
          // Only the target's first source is checked against the cache.
          VideoModel model = PlayerModelFactory.buildUrlModel(target, playItems.get(0));
          int minCacheThreshold =
              EmptyConfigHolder.emptyConfig.simKitConfig.getPreRenderSettings().getPreRenderConfig().getMinCacheSize();
          // When the cache check applies, only pre-render items that are cached enough.
          if (!directOnly
              || VideoPreloadManagerFactory.create().getItemSize(model) >= minCacheThreshold
              || VideoPreloadManagerFactory.create().isCached(model)) {
            String prepareId = target.getAid();
            if (TextUtils.equals(prepareId, this.preparingAid)) {
              String.format(
                  "triggerPreRender. mPreparingAid exists, return. mPreparingAid:%s, type:%s, isBelowCurrent:%s",
                  this.preparingAid, atomStrategy, below);
              return;
            }
            String aid = target.getAid();
            // The aid is set before the container is checked. While a delayed retry is pending,
            // new triggers for the same aid therefore return early.
            this.preparingAid = aid;
            if ((Boolean) PlayerExperimentConfigProvider.preRenderRetryEnabled.getValue()) {
              FrameLayout container = this.createContainer(target, below);
              if (container == null) {
                String.format(
                    "triggerPreRender. trigger failed, container null. type:%s, isBelowCurrent:%s, aid:%s, current:%s",
                    atomStrategy, below, target.getAid(), currentRequest.getAid());
                // Retry later once a container may be available.
                MainHandlerHolder handlerHolder = MainHandlerHolder.INS;
                PreRenderTask retryTask =
                    new PreRenderTask(this, target, below, atomStrategy, currentRequest);
                // The delay comes from the experiment config. The task captures the target,
                // direction, type and the request that was current when creation failed.
                int delay = ((Number) PlayerExperimentConfigProvider.preRenderRetryDelay.getValue()).intValue();
                handlerHolder.handler.postDelayed(retryTask, delay);
                return;
              }
              this.executor.preRender(
                  new PreRenderRequest(target, below, atomStrategy, container));
              String.format(
                  "triggerPreRender. trigger successfully. type:%s, isBelowCurrent:%s, aid:%s, current:%s",
                  atomStrategy, below, target.getAid(), currentRequest.getAid());
              return;
            }
            // Without the retry experiment, a null container, as for an mp3 item, goes into the
            // request as is.
            FrameLayout container = this.createContainer(target, below);
            this.executor.preRender(
                new PreRenderRequest(target, below, atomStrategy, container));
            String.format(
                "triggerPreRender. trigger successfully. type:%s, isBelowCurrent:%s, aid:%s, current:%s",
                atomStrategy, below, target.getAid(), currentRequest.getAid());
          }
          return;
        }
        String.format("triggerPreRender. playItems null, return. type:%s, isBelowCurrent:%s",
            atomStrategy, below);
        return;
      }
    }
    String.format(
        "triggerPreRender. preRenderTarget null, return. type:%s, isBelowCurrent:%s", atomStrategy, below);
  }

  @Override
  public final void onEvent(String eventName, Object payload) {
    // Only the scroll case sets this. False means the item above the selected one.
    boolean below = false;
    switch (eventName) {
      case "StrategyScene_ON_PAGE_SCROLLED":
        {
          PageScrolledEvent event = (PageScrolledEvent) payload;
          int index = event.position;
          float offset = event.offset;
          // Scroll events are acted on only while the scroll state is 1.
          if (this.scrollState == 1) {
            // With this flag, the index and direction are recorded even when scroll triggers are
            // disabled, so later first-frame, buffered and progress triggers follow the drag.
            // Without it, nothing is recorded unless scroll triggers are on.
            if ((Boolean) PlayerExperimentConfigProvider.trackScrollAlways.getValue()) {
              int selected = this.selectedIndex;
              // Example with selected index 4: position 4 with offset 0.3 means the next item is
              // coming in, so below. Position 3 means the previous item, so above. Position 4 with
              // offset 0, or position 5, returns.
              if (index == selected && offset > 0.0F) {
                below = true;
              } else if (index >= selected) {
                return;
              }
              // Example: a drag sends many events at position 4 with the same direction; only the
              // first one dispatches until the position or direction changes.
              if (this.lastPreRenderIndex != index || this.lastPreRenderBelow != below) {
                this.lastPreRenderIndex = index;
                this.lastPreRenderBelow = below;
                if (EmptyConfigHolder.emptyConfig.simKitConfig.getPreRenderSettings().getPreRenderConfig().isOnScrollEnabled()) {
                  this.dispatchPreRender(1, below);
                }
              }
              return;
            }
            if (EmptyConfigHolder.emptyConfig.simKitConfig.getPreRenderSettings().getPreRenderConfig().isOnScrollEnabled()) {
              int selected = this.selectedIndex;
              if (index == selected && offset > 0.0F) {
                below = true;
              } else if (index >= selected) {
                return;
              }
              if (this.lastPreRenderIndex != index || this.lastPreRenderBelow != below) {
                this.lastPreRenderIndex = index;
                this.lastPreRenderBelow = below;
                this.dispatchPreRender(1, below);
              }
            }
          }
          return;
        }

      case "StrategyScene_ON_PAGE_SCROLL_STATE_CHANGE":
        this.scrollState = (Integer) payload;
        return;

      case "PlayerCallback_FIRST_FRAME":
        // The gate is reset even while scrolling; only the dispatch is suppressed. Otherwise the
        // case breaks out with no further work.
        this.progressGate.reset();
        if (EmptyConfigHolder.emptyConfig.simKitConfig.getPreRenderSettings().getPreRenderConfig().isOnFirstFrameEnabled()
            && !this.isScrolling()) {
          this.dispatchPreRender(0, this.lastPreRenderBelow);
          return;
        }
        break;

      case "PlayerCallback_COMPLETE_LOADED":
        {
          String sourceId = (String) payload;
          // Only a full load of the current item counts; loads of other items are ignored.
          if (this.playRequestProvider.isCurrent(sourceId)) {
            this.preRenderOnReady();
          }
          return;
        }

      case "StrategyScene_ON_PAGE_SELECTED":
        this.selectedIndex = (Integer) payload;
        return;

      case "PreloaderCallback_PROGRESS":
        {
          PreloadProgressEvent progress = (PreloadProgressEvent) payload;
          // A preload counts as finished only when current equals total and the item is the
          // current one.
          if (this.playRequestProvider.isCurrent(progress.sourceId) && progress.current == progress.total) {
            this.preRenderOnReady();
          }
          return;
        }

      case "PlayerCallback_PROGRESS_CHANGE":
        {
          ProgressChangeEvent progressEvent = (ProgressChangeEvent) payload;
          if (EmptyConfigHolder.emptyConfig.simKitConfig.getPreRenderSettings().getPreRenderConfig().isPrerenderProgressEnabled()
              && this.progressGate.shouldTrigger(progressEvent.progress)) {
            this.dispatchPreRender(5, this.lastPreRenderBelow);
          }
          return;
        }

      case "SimKitPlayer_ATTACH":
        {
          BannerCallbacks callbacks = (BannerCallbacks) payload;
          this.containerHolder.attach(callbacks.getPlayerView());
          return;
        }

      case "PlayerCallback_BUFFERED_TIME":
        {
          int bufferedDuration = ((BufferedTimeEvent) payload).bufferedDuration;
          // The buffered duration must reach the configured threshold and no scroll may be in
          // progress.
          if (EmptyConfigHolder.emptyConfig.simKitConfig.getPreRenderSettings().getPreRenderConfig().isOnBufferedEnabled()
              && bufferedDuration >= EmptyConfigHolder.emptyConfig.simKitConfig.getPreRenderSettings().getPreRenderConfig().getBufferedThreshold()
              && !this.isScrolling()) {
            this.dispatchPreRender(2, this.lastPreRenderBelow);
          }
          return;
        }

      default:
        break;
    }
  }
}
