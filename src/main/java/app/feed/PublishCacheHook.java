/*
 * URL hook that plays a locally stored publish file when one is found, and otherwise passes the
 * request down the chain. A local path is looked for only when FeedCacheFiles.cacheEnabled is set
 * and the publish feature mode is 2. The lookup tries the in-memory pathCache first, then the
 * stored preferences. The path must pass PathChecker, exist on disk and be accepted by
 * FeedCacheFiles.exists4.
 */
package app.feed;

import java.io.File;

public final class PublishCacheHook implements UrlStrategy {

   @Override
   public final UrlSelectionResult resolveUrl(UrlChain chain) {
       String path = null;
       UrlRequest request = chain.request();
       VideoModel videoModel = request.videoModel;
       if (FeedCacheFiles.cacheEnabled) {
           String videoId = videoModel.sourceId;
           String videoPath;
           if (PublishPlayLocalFileFeatureFlags.getMode() == 2) {
               videoPath = PublishCacheStore.pathCache.get(videoId);
               if (!PathChecker.INSTANCE.isValid(videoPath)) {
                   videoPath = PublishCacheStore.prefs.getString(videoId, "");
               }
               // A path that fails either check is dropped. For example, an entry still in
               // preferences after its file was deleted becomes null.
               if (!PathChecker.INSTANCE.isValid(videoPath) || !new File(videoPath).exists()) {
                   videoPath = null;
               }
           } else {
               videoPath = null;
           }
           if (FeedCacheFiles.exists4(videoPath)) {
               path = videoPath;
           }
       }
       // A non-empty path ends the chain here. A null or empty path falls through to proceed with
       // the unchanged request.
       if ((path == null) != true && path.length() != 0) {
           return new UrlSelectionResult(path);
       }
       return chain.proceed(request);
   }

   @Override
   public final String getHookName() {
      return "PublishCacheUrlHook";
   }

   @Override
   public boolean isEnabled() {
      return true;
   }
}
