package app.feed;

import java.util.List;

/**
 * Every lookup returns null, so LazyPlayUrlPreloadSource ends with a null result and null urls when this is
 * the provider.
 */
public final class DefaultCacheStrategy implements PlayUrlProvider {

   public static final DefaultCacheStrategy INSTANCE = new DefaultCacheStrategy();

   @Override
   public PlayUrlInfo getInfo(VideoModel videoModel) {
      return null;
   }

   @Override
   public PlayUrlInfo getInfo(VideoModel videoModel, boolean z, boolean z2) {
      return null;
   }

   @Override
   public List<String> getUrls(String[] urls, long j) {
      return null;
   }

   @Override
   public PlayUrlInfo getInfo(VideoModel videoModel, boolean z, boolean z2, boolean z3, int i) {
      return null;
   }

   @Override
   public PlayUrlResult resolve(PlayUrlRequest playUrlRequest) {
      return null;
   }
}
