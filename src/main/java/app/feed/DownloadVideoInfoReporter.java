/*
 * Builds one download_video_info analytics event from a video's size, duration, transcode type and
 * backup flag, using -1 for any value that cannot be known.
 */
package app.feed;

// Reports video download info to analytics.
public final class DownloadVideoInfoReporter {

   public static void reportDownloadInfo(Long sizeBytes, Integer durationMs, int transcodeType, boolean isDownloaded) {
      EventParams params = new EventParams();
      long size = sizeBytes != null ? sizeBytes.longValue() : -1L;
      params.put("video_size", size);
      int duration = durationMs != null ? durationMs.intValue() : -1;
      params.put("video_duration", duration);
      double bitrate = -1.0;
      // Bitrate is in kilobits per second and stays -1 unless both inputs are present and
      // positive. For example, 1,000,000 bytes over 10,000 ms gives 8,000,000 bits / 10 s / 1000 =
      // 800.
      if (sizeBytes != null && durationMs != null && durationMs.intValue() > 0) {
         long s = sizeBytes.longValue();
         if (s > 0L) {
            double sizeBits = 8.0 * s;
            double durationSeconds = durationMs.intValue() / 1000.0;
            bitrate = sizeBits / durationSeconds / 1000.0;
         }
      }
      params.put("bitrate", Double.valueOf(bitrate));
      String transcodeInfo;
      // Type 2 maps to client-watermark, 3 to server-watermark and anything else to none.
      if (transcodeType != 2) {
         if (transcodeType != 3) {
            transcodeInfo = "none";
         } else {
            transcodeInfo = "server-watermark";
         }
      } else {
         transcodeInfo = "client-watermark";
      }
      params.put("transcode", transcodeInfo);
      params.put("is_backup", Boolean.valueOf(isDownloaded));
      AppLogEventTracker.logMap("download_video_info", params.map);
   }
}
