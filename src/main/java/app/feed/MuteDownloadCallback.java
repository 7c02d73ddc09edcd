package app.feed;

/**
 * Feeds the mute job's result back into the download queue: reset() is the success, setVolume()
 * the progress and setProgress() the failure with its code. The owner is reset first on both
 * outcomes, so the downloader is idle before the next handler starts.
 */
public final class MuteDownloadCallback implements VolumeCallback {
   public CopyrightMuteDownloader owner;
   public String outputPath;
   public ProcessConfig config;

   public MuteDownloadCallback(CopyrightMuteDownloader owner, String outputPath, ProcessConfig config) {
      this.owner = owner;
      this.outputPath = outputPath;
      this.config = config;
   }

   @Override
   public final void reset() {
      this.owner.reset();
      IResultCallback<ProcessConfig> next = DownloadQueueManager.pollTask();
      if (next != null) {
         ProcessConfig config = this.config;
         // On success, dataUrl is switched to the muted file and status becomes 1.
         config.dataUrl = this.outputPath;
         config.status = 1;
         next.onResult(config);
      }

   }

   @Override
   public final void setVolume(float progress) {
      this.owner.progress = progress;
   }

   @Override
   public final void setProgress(int errorCode) {
      this.owner.reset();
      IResultCallback<ProcessConfig> next = DownloadQueueManager.pollTask();
      if (next != null) {
         ProcessConfig config = this.config;
         // On failure, status becomes 2 and the error code is carried in priority.
         config.status = 2;
         config.priority = errorCode;
         next.onResult(config);
      }

   }
}
