/*
 * Reports the outcome of one preload download. Success reports status 1, failure 0 and cancel 2.
 * Each report also carries the error (failure only), the URL list joined into one string, the
 * milliseconds since startTime, and the type. Success alone also marks the key as seen in
 * CacheKeyFilter. Each path first logs a level-3 line.
 */
package app.feed;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.util.List;

public final class PreloadDownloadCallback implements DownloadListener {
   public String key;
   public UrlModel urlModel;
   public long startTime;
   public int type;

   public PreloadDownloadCallback(String key, UrlModel urlModel, long startTime, int type) {
      this.key = key;
      this.urlModel = urlModel;
      this.startTime = startTime;
      this.type = type;
   }

   @Override
   public void onDownloadSuccess() {
      LogcatLogger.log(3, "BasePreloadHelper", "download success");
      CacheKeyFilter.markSeen(this.key);
      // Falls back to the empty string when the model, its URL list or the joined result is null.
      String gridUrls = "";
      UrlModel urls = this.urlModel;
      if (urls != null) {
         List<String> urlList = urls.urlList;
         if (urlList != null) {
            String joined = CollectionReadUtils.joinUrls(urlList);
            if (joined != null) {
               gridUrls = joined;
            }
         }
      }

      // startTime must be an elapsedRealtime reading for this to be a duration; started at 1000
      // and finished at 1450 reports 450.
      PhotoPreloadReporter.reportPreloadStatus(1, null, gridUrls, SystemClock.elapsedRealtime() - this.startTime, this.type);
   }

   @Override
   public void onDownloadFail(Throwable error) {
      LogcatLogger.log(3, "BasePreloadHelper", "download fail");
      String gridUrls = "";
      UrlModel urls = this.urlModel;
      if (urls != null) {
         List<String> urlList = urls.urlList;
         if (urlList != null) {
            String joined = CollectionReadUtils.joinUrls(urlList);
            if (joined != null) {
               gridUrls = joined;
            }
         }
      }

      PhotoPreloadReporter.reportPreloadStatus(0, error, gridUrls, SystemClock.elapsedRealtime() - this.startTime, this.type);
   }

   @Override
   public void onDownloadCancel() {
      LogcatLogger.log(3, "BasePreloadHelper", "download cancel");
      String gridUrls = "";
      UrlModel urls = this.urlModel;
      if (urls != null) {
         List<String> urlList = urls.urlList;
         if (urlList != null) {
            String joined = CollectionReadUtils.joinUrls(urlList);
            if (joined != null) {
               gridUrls = joined;
            }
         }
      }

      PhotoPreloadReporter.reportPreloadStatus(2, null, gridUrls, SystemClock.elapsedRealtime() - this.startTime, this.type);
   }
}
