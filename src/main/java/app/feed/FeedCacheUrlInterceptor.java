/*
 * Serves a video from the local feed cache when caching is on and FeedCacheFiles.exists4 accepts
 * the cache path; otherwise it passes the unchanged params down the UrlChain so later strategies
 * choose the URL.
 */
package app.feed;

public final class FeedCacheUrlInterceptor implements UrlStrategy {
   @Override
   public boolean isEnabled() {
	   return true;
   }

   @Override
   public UrlSelectionResult intercept(UrlChain chain) {
      UrlSelectionParams params = chain.params();
      VideoModel videoModel = params.videoModel;
      String cachePath = null;
      if (FeedCacheFiles.cacheEnabled) {
		  String s = FeedCacheFiles.getCachePath(videoModel.key);
		  if (FeedCacheFiles.exists4(s)) {
              cachePath = s;
          }
      }
      if (cachePath != null && cachePath.length() != 0) {
		  return new UrlSelectionResult(cachePath);
	  } else {
	 	return chain.proceed(params);
      }
   }

   @Override
   public String getName() {
      return "FeedCacheUrlHook";
   }
}
