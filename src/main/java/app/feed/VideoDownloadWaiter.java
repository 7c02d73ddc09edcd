/*
 * Starts a preload of one video through the SimKit cache service, then blocks until the latch is
 * counted down or the configured timeout passes. While a wait runs, the video id, its
 * VideoDownloadWaitInfo and the latch sit in static volatile fields, where other code can read or
 * replace them. downloadVideo is synchronized on the instance, so one wait at a time uses these
 * fields through it.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.player.PlayerFactory;
import com.ss.android.ugc.aweme.simkit.SimKitServiceLocator;

import java.util.LinkedHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class VideoDownloadWaiter {
  public static final VideoDownloadWaiter INSTANCE = new VideoDownloadWaiter();
  public static volatile String currentAwemeId;
  public static volatile VideoDownloadWaitInfo currentDownload;
  public static volatile CountDownLatch latch;
  public static CacheSize simKitCache;
  public static ReportSink cacheListener;

  /**
   * Fetches the service's cache once, registers the event reporter as its listener, and keeps the
   * cache. When the service has none, null is returned and the next call tries again.
   */
  private final synchronized CacheSize getSimKitCache() {
    CacheSize cache = simKitCache;
    if (cache == null) {
      CacheSize service = SimKitServiceLocator.getService().getCacheSize();
      if (service != null) {
        service.setListener(INSTANCE.getCacheListener());
        simKitCache = service;
      }
    }
    return simKitCache;
  }

  private final synchronized ReportSink getCacheListener() {
    ReportSink listener = cacheListener;
    if (listener == null) {
      listener = new VideoDownloadEventReporter();
      cacheListener = listener;
    }
    return listener;
  }

  public static boolean isVideoDownloaded(String videoId) {
    CacheSize cache = SimKitServiceLocator.getService().getCacheSize();
    if (cache != null) {
      // Only status 1 counts as downloaded.
      return (int) cache.getStatus(videoId) == 1;
    }
    return false;
  }

  public static boolean isVideoCached(String videoId) {
    CacheSize cache = SimKitServiceLocator.getService().getCacheSize();
    if (cache != null) {
      return cache.hasCache(videoId, 1L);
    }
    return false;
  }

  public final synchronized VideoDownloadWaitInfo downloadVideo(Aweme aweme) throws InterruptedException {
    if (aweme == null || aweme.aid == null || aweme.aid.length() == 0) {
      return null;
    }
    String videoId = aweme.aid;
    PlayItem playItem = PlayerFactory.createPlayer(aweme, new LinkedHashMap<>(), null);
    long timeout = OfflineModeConfigProvider.getConfig().videoDownloadTimeout;
    CacheSize cache = getSimKitCache();
    if (cache == null) {
      return null;
    }
    currentAwemeId = videoId;
    currentDownload = new VideoDownloadWaitInfo(videoId, VideoDownloadWaitState.MDL_DOWNLOADING, (byte) 0);
    // Waits at most the configured timeout for the download state to be reported.
    CountDownLatch countDownLatch = new CountDownLatch(1);
    latch = countDownLatch;
    // Bitrate strategy 0 downloads the lowest bitrate only.
    cache.preloadSource(playItem, OfflineModeConfigProvider.getConfig().videoBitrateStrategy == 0);
    // The await result is ignored, so a timeout and a release both continue here; the info may
    // still be MDL_DOWNLOADING if nothing replaced it.
    countDownLatch.await(timeout, TimeUnit.MILLISECONDS);
    VideoDownloadWaitInfo info = currentDownload;
    // The shared fields are cleared after the read, leaving no active wait for the next call.
    latch = null;
    currentAwemeId = null;
    currentDownload = null;
    return info;
  }
}
