/*
 * Runs one step of the download queue. An in-progress request for an eligible post starts a
 * mute-compile job that writes into a cache subdirectory; any other request goes straight to the
 * next queued handler. MuteDownloadCallback shares the progress, downloading and downloadTask
 * fields: it updates progress while the job runs and calls reset() when the job ends. Starting a
 * job also posts a runnable that runs 60 seconds later.
 */
package app.feed;

import Y.ARunnableS0S0200000_1;

import android.content.Context;
import android.os.Handler;

import com.ss.android.ugc.aweme.creativetool.api.CreativeToolApi;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.io.File;

public final class CopyrightMuteDownloader implements ProcessConfigDownloadCallback {
   public float progress;
   public volatile boolean downloading;
   public PublishTaskCancelHandle downloadTask;
   /**
    * The handler is created lazily on the first getValue() and is used only to post the delayed
    * runnable.
    */
   public final LazyFactoryValue timeoutHandler = LazyFactory.create(StringTable.getArray(163));

   /**
    * Gives the request to the next queued handler. When the queue is empty, the request stops
    * here.
    */
   public static void dispatchNext(ProcessConfig config) {
      IResultCallback<ProcessConfig> task = DownloadQueueManager.pollTask();
      if (task != null) {
         task.onResult(config);
      }

   }

   /**
    * Puts the downloader back to idle. MuteDownloadCallback calls this on both success and
    * failure.
    */
   public final void reset() {
      this.progress = 0.0F;
      this.downloading = false;
      this.downloadTask = null;
   }

   @Override
   public final void onResult(Object o) {
      ProcessConfig s = (ProcessConfig) o;
      if (ProcessStatusChecker.isInProgress(s)) {
         Aweme aweme = s.aweme;
         // A missing or ineligible post records an error message and still moves on, so the queue
         // does not stall.
         if (aweme == null || !AwemeFilter.isEligible(aweme)) {
            s.errorMessage = "CopyrightViolationAndMute not true";
            dispatchNext(s);
            return;
         }

         this.progress = 0.0F;
         this.downloading = true;
         this.downloadTask = new PublishTaskCancelHandle();
         String awemeId = s.awemeId;
         StringBuilder pathBuilder = new StringBuilder();
         Context context = AppEnvironmentHolder.application;
         // Reloads the cached directory when it is unset or marked invalid.
         if (CacheDirHolder.cacheDir == null || !CacheDirHolder.cacheDirValid) {
            CacheDirHolder.cacheDir = context.getCacheDir();
         }

         pathBuilder.append(CacheDirHolder.cacheDir.getPath());
         StringBuilder packageSegment = new StringBuilder(File.separator);
         packageSegment.append(AppEnvironmentHolder.application.getPackageName());
         packageSegment.append(File.separator);
         pathBuilder.append(packageSegment.toString());
         pathBuilder.append("mini-download/downloads/mute/");
         String muteDir = pathBuilder.toString();
         File dir = new File(muteDir);
         if (!dir.exists()) {
            dir.mkdirs();
         }

         // Example: with cache dir /c and package p, output goes to
         // /c/p/mini-download/downloads/mute/ followed by a file name derived from the post id.
         String outputPath = muteDir + DownloadUtils.getFileNameFromUrl(awemeId);
         CreativeToolApi api = ToolApiHolder.getApi(true);
         // When the API is unavailable no job is registered, but the 60-second runnable is still
         // posted.
         if (api != null) {
            String inputPath = s.dataUrl;
            MuteDownloadCallback callback = new MuteDownloadCallback(this, outputPath, s);
            PublishTaskCancelHandle task = this.downloadTask;
            VideoMuteCompileConfig compileConfig = new VideoMuteCompileConfig(inputPath, outputPath, callback, task);
            api.registerCallback(compileConfig);
         }

         ((Handler) this.timeoutHandler.getValue()).postDelayed(new ARunnableS0S0200000_1(s, this, 6), 60000L);
      } else {
         dispatchNext(s);
      }

   }
}
