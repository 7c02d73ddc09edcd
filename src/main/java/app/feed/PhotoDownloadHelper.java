/*
 * Starts a photo download and logs a download event for it. download first builds the event from
 * the aweme held in DownloadContext and from the event and extra parameter maps, then runs the
 * download chain. startDownload runs the same chain without logging. The chain claims
 * VideoDownloader's shared busy flag and checks the network. It then resets DownloadQueueManager's
 * handler queue, sets its progress config, stores a new ProcessConfig as the current task and
 * hands it to the first polled handler. All state shared between calls lives in static fields of
 * those collaborators.
 */
package app.feed;

import android.app.Activity;

import com.ss.android.ugc.aweme.DownloadServiceImpl;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.repost.model.AwemeRepostData;
import com.ss.android.ugc.aweme.repost.model.EachRepostStruct;
import com.zhiliaoapp.musically.tg.R;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public final class PhotoDownloadHelper {

   public int pendingCount;
   public AtomicInteger counter = new AtomicInteger(1);
   public Set<String> seenKeys = new LinkedHashSet<>();

   /**
    * Same chain as the second half of download, but no event is logged before it.
    */
   private final void startDownload(int photoCount, Aweme aweme, String url, DownloadCallback callback, Map<String, String> eventParams, Map<String, String> extraParams, Activity activity) {
      VideoDownloader downloader = VideoDownloader.INSTANCE;
      String enterFrom = eventParams.get("enter_from");
      String empty = "";
      if(enterFrom == null) {
         enterFrom = "";
      }

      String filePath = FilePathBuilder.build(url);
      CountdownCallback countdownCallback = new CountdownCallback(this, photoCount, aweme, callback, eventParams, extraParams, activity);
      DownloadExtra extra = new DownloadExtra();
      String downloadMethod = extraParams.get("download_method");
      // userAgent takes the download_method parameter, or an empty string when it is absent;
      // cookie is a fixed label.
      extra.userAgent = downloadMethod != null ? downloadMethod : empty;
      extra.cookie = "download";
      VideoDownloader.fallback = countdownCallback;
      VideoDownloader.listener = null;
      // While a download is running, only a failure is reported: nothing is queued and the flag is
      // left as it is.
      if(VideoDownloader.isDownloading) {
         VideoDownloader.reportDownloadFailure(enterFrom, aweme);
      } else {
         VideoDownloader.isDownloading = true;
         if(!VideoDownloader.isNetworkAvailable()) {
            Activity currentActivity = ActivityTracker.instance.getCurrentActivity();
            if(currentActivity != null) {
               ToastBuilder.make(currentActivity, R.string.dph).show();
            }

            VideoDownloader.isDownloading = false;
            return;
         }

         DownloadQueueManager.queue.clearQueue();
         DownloadQueueManager.queue.pending.offer(new StoragePermissionHandler());
         DownloadQueueManager.queue.pending.offer(new PhotoDownloadWrapper());
         DownloadQueueManager.queue.pending.offer(new DownloadDispatchHandler());
         DownloadQueueManager.queue.pending.offer(new DownloadResultHandler());
         MultiDownloadConfig config = DownloadQueueManager.config;
         config.mode = photoCount - config.offset;
         DownloadQueueManager.config.limit = 100 / DownloadQueueManager.config.mode;
         VideoDownloader.pendingAweme = aweme;
         DownloadProgressCalculator composer = new DownloadProgressCalculator();
         MainThreadCallbackNotifier monitorParams = VideoDownloader.buildParams(false);
         Aweme pendingAweme = VideoDownloader.pendingAweme;
         extra.etag = DownloadServiceImpl.getInstance().getCurrentDownloadId();
         extra.md5 = "video-download";
         ProcessConfig processConfig = DownloadQueueManager.currentTask = new ProcessConfig(pendingAweme, url, url, null, composer, downloader, monitorParams, filePath, enterFrom, null, null, null, null, extra, 1, photoCount, activity, 48640);
         IResultCallback<ProcessConfig> handler = DownloadQueueManager.pollTask();
         if(handler != null) {
            handler.onResult(processConfig);
            return;
         }
      }
   }

   /**
    * Logs a "download" event, then starts the queued download chain. Which downloading flag gates
    * the call depends on FeatureFlags.
    */
   public final void download(int photoCount, Aweme aweme, String url, DownloadCallback callback, Map<String, String> eventParams, Map<String, String> extraParams, Activity activity) {
      // Skip while a download is already running
      if(FeatureFlags.isSecondaryFlagEnabled() ? VideoDownloader.isDownloading : ShareRouter.downloading) {
         return;
      }

      // Each missing parameter becomes an empty string, so every logged field gets a value.
      String downloadMethod = extraParams.get("download_method");
      String enterFrom = "";
      if(downloadMethod == null) {
         downloadMethod = "";
      }

      String sharePlatform = extraParams.get("share_platform");
      if(sharePlatform == null) {
         sharePlatform = "";
      }

      String requestId = eventParams.get("request_id");
      if(requestId == null) {
         requestId = "";
      }

      String enterFromParam = eventParams.get("enter_from");
      if(enterFromParam != null) {
         enterFrom = enterFromParam;
      }

      // Copies the pending aweme into currentAweme. The author and group ids below come from that
      // context aweme, not from the aweme argument.
      DownloadContext.currentAweme = DownloadContext.pendingAweme;
      EventParams event = new EventParams();
      Aweme currentAweme = DownloadContext.currentAweme;
      String groupId = "";
      String authorUid;
      if(currentAweme == null || (authorUid = currentAweme.getAuthorUid()) == null) {
         authorUid = "";
      }

      event.put("author_id", authorUid);
      Aweme contextAweme = DownloadContext.currentAweme;
      if(contextAweme != null) {
         String aid = contextAweme.aid;
         if(aid != null) {
            groupId = aid;
         }
      }

      event.put("group_id", groupId);
      event.put("enter_from", enterFrom);
      // Only the homepage_hot source adds the current auto-scroll play mode.
      if("homepage_hot".equals(enterFrom)) {
         event.put("play_mode", AutoScrollManager.currentModeName());
      }

      event.put("download_method", downloadMethod);
      event.put("share_platform", sharePlatform);
      String repostUid = null;
      // A null aweme logs null for these two flags rather than false.
      event.put("is_mute", aweme != null ? Boolean.valueOf(AwemeChecks.isMuted(aweme)) : null);
      event.put("is_copyright_violation", aweme != null ? Boolean.valueOf(AwemeChecks.isCopyrightViolation(aweme)) : null);
      event.put("log_pb", ImprIdJson.buildImprIdJson(requestId));
      // In the upvote group-two experiment, the uid of the first repost struct's user decides
      // is_recommend. If the repost data, its list, its first item or its user is missing,
      // repostUid stays null and is still passed to UserIdHelper.isCurrentUser.
      if(TtUpvoteExperiment.isUpvoteGroupTwo() && aweme != null) {
         AwemeRepostData repostData = aweme.awemeRepostData;
         if(repostData != null) {
            List<EachRepostStruct> repostStructs = repostData.allRepostStructDataList;
            if(repostStructs != null) {
               EachRepostStruct firstStruct = CollectionReadUtils.first(repostStructs);
               if(firstStruct != null) {
                  User user = firstStruct.user;
                  if(user != null) {
                     repostUid = user.getUid();
                  }
               }
            }
         }

         event.put("is_recommend", String.valueOf(AwemeChecks.isRecommend(aweme, UserIdHelper.isCurrentUser(repostUid))));
      }

      event.put("request_id", requestId);
      AwemeEventUtils.addAwemeParams(event, aweme);
      // The event is logged before the busy and network checks below, so it is sent even when the
      // download then stops on either one.
      AppLogEventTracker.logMap("download", event.params);
      VideoDownloader downloader = VideoDownloader.INSTANCE;
      String downloadEnterFrom = eventParams.get("enter_from");
      String empty = "";
      if(downloadEnterFrom == null) {
         downloadEnterFrom = "";
      }

      String filePath = FilePathBuilder.build(url);
      CountdownCallback countdownCallback = new CountdownCallback(this, photoCount, aweme, callback, eventParams, extraParams, activity);
      DownloadExtra extra = new DownloadExtra();
      String extraDownloadMethod = extraParams.get("download_method");
      extra.userAgent = extraDownloadMethod != null ? extraDownloadMethod : empty;
      extra.cookie = "download";
      // These are set before the busy check, so the fallback is replaced and the listener cleared
      // even when this call then only reports a failure.
      VideoDownloader.fallback = countdownCallback;
      VideoDownloader.listener = null;
      // Checked again even after the guard, because the guard may have read ShareRouter's
      // flag instead of this one.
      if(VideoDownloader.isDownloading) {
         VideoDownloader.reportDownloadFailure(downloadEnterFrom, aweme);
      } else {
         // The flag is claimed before the network check and released on the no-network path, so a
         // failed attempt does not leave the downloader marked busy.
         VideoDownloader.isDownloading = true;
         if(!VideoDownloader.isNetworkAvailable()) {
            Activity currentActivity = ActivityTracker.instance.getCurrentActivity();
            if(currentActivity != null) {
               ToastBuilder.make(currentActivity, R.string.dph).show();
            }

            VideoDownloader.isDownloading = false;
            return;
         }

         // Clears the shared queue, then offers the four handlers in a fixed order: storage
         // permission, photo download wrapper, dispatch, and result.
         DownloadQueueManager.queue.clearQueue();
         DownloadQueueManager.queue.pending.offer(new StoragePermissionHandler());
         DownloadQueueManager.queue.pending.offer(new PhotoDownloadWrapper());
         DownloadQueueManager.queue.pending.offer(new DownloadDispatchHandler());
         DownloadQueueManager.queue.pending.offer(new DownloadResultHandler());
         MultiDownloadConfig config = DownloadQueueManager.config;
         // mode is the photo count minus the configured offset, and limit splits 100 across it by
         // integer division. For example, 5 photos with offset 1 give mode 4 and limit 25. A mode
         // of 0 makes the division throw ArithmeticException.
         config.mode = photoCount - config.offset;
         DownloadQueueManager.config.limit = 100 / DownloadQueueManager.config.mode;
         VideoDownloader.pendingAweme = aweme;
         DownloadProgressCalculator composer = new DownloadProgressCalculator();
         MainThreadCallbackNotifier monitorParams = VideoDownloader.buildParams(false);
         Aweme pendingAweme = VideoDownloader.pendingAweme;
         extra.etag = DownloadServiceImpl.getInstance().getCurrentDownloadId();
         extra.md5 = "video-download";
         // The config passes url in both URL slots and photoCount as its count, and it is also
         // kept as DownloadQueueManager.currentTask.
         ProcessConfig processConfig = DownloadQueueManager.currentTask = new ProcessConfig(pendingAweme, url, url, null, composer, downloader, monitorParams, filePath, downloadEnterFrom, null, null, null, null, extra, 1, photoCount, activity, 48640);
         // If no handler comes back, the config stays stored as the current task, nothing further
         // runs here, and isDownloading remains true.
         IResultCallback<ProcessConfig> handler = DownloadQueueManager.pollTask();
         if(handler != null) {
            handler.onResult(processConfig);
            return;
         }
      }
   }
}
