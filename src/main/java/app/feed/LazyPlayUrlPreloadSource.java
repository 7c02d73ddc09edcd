/*
 * Defers play-URL resolution for one VideoModel until the first call to getUrls, getLocalPath or
 * getDataSize, then keeps the PlayUrlInfo in result for later calls. Resolution uses the
 * PlayUrlProvider from the preloader's config, and getLocalPath and getUrlKey report back to the
 * same EnginePreloader. All state is held in public fields set by the constructor, with result
 * filled in lazily.
 */
package app.feed;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.video.preload.PreloadSessionManager;
import com.ss.android.ugc.aweme.video.preload.enginepreloader.EnginePreloader;

public final class LazyPlayUrlPreloadSource implements PreloadDataSource {

   public EnginePreloader preloader;
   public PlayUrlInfo result;
   public VideoModel source;
   public PreloadSessionManager.PreloadSession session;
   public boolean forceReload;
   public int offset;
   public String cacheKey;
   public PreloadKeyInfo cacheEntry;
   public OwnedHolder request;

   public LazyPlayUrlPreloadSource(EnginePreloader preloader2, VideoModel videoModel, PreloadSessionManager.PreloadSession preloadSession, boolean forceReload, int offset, String cacheKey, PreloadKeyInfo cacheEntry, OwnedHolder request) {
      this.preloader = preloader2;
      this.source = videoModel;
      this.session = preloadSession;
      this.forceReload = forceReload;
      this.offset = offset;
      this.cacheKey = cacheKey;
      this.cacheEntry = cacheEntry;
      this.request = request;
   }

   @Override
   public final String getLocalPath() {
      String path;
      // If resolution yields null, result stays null and each later call tries again.
      if (this.result == null) {
         getUrls();
      }
      if (this.result != null) {
         // Runs on every call that has a resolved result, not only the first.
         this.preloader.recordPreload(this.source, this.offset, this.result.fileKey);
         path = this.result.fileKey;
      } else {
         path = null;
      }
      // Binds only when both the resolved file key and cacheKey are non-null and non-empty.
      if (!TextUtils.isEmpty(path) && !TextUtils.isEmpty(this.cacheKey)) {
         this.preloader.bindCacheKey(path, this.cacheKey);
      }
      return path;
   }

   @Override
   public final String getUrlKey() {
      PreloadKeyInfo preloadKeyInfo = this.cacheEntry;
      // With no entry, or an entry whose status is -1, the key comes from resolveUrlKey on the
      // request owner instead.
      if (preloadKeyInfo != null && preloadKeyInfo.status != -1) {
         return this.cacheEntry.url;
      }
      return this.preloader.resolveUrlKey(this.request.owner);
   }

   @Override
   public final long getDataSize() {
      if (this.result == null) {
         getUrls();
      }
      int l = this.offset;
      if (this.result != null) {
         this.preloader.config.getPreloaderExperiment();
         int size;
         if (this.result.mediaInfo != null) {
            if (this.result.mediaInfo.getSize() > this.offset) {
               size = this.result.mediaInfo.getSize();
               size -= this.offset;
               if (size <= 0) {
                  l = this.result.mediaInfo.getSize();
               }
            }
         } else {
            if ((long) this.source.size > (long) this.offset) {
               if ((long) this.source.size - (long) this.offset <= 0) {
                  l = (int) this.source.size;
               }
            }
         }
      }
      return (long) l;
   }


   @Override
   public final String[] getUrls() {
      String[] urls = null;
      if (this.result == null) {
         // Speed is sampled before the provider call and stored only when a session exists and
         // either nothing of this source is cached yet or forceReload is set.
         int l = this.preloader.getNetworkSpeed();
         PlayUrlProvider provider = this.preloader.config.getPlayUrlProvider();
         VideoModel videoModel = this.source;
         // PlayerItemConfig is prepared before each resolution attempt.
         PlayerItemConfig.INSTANCE.prepare();
         this.result = provider.getInfo(videoModel);
         if (this.session != null && (this.preloader.getCachedBytes(this.source) <= 0 || this.forceReload)) {
            this.session.speed = l;
         }
      }
      PlayUrlInfo playUrlInfo = this.result;
      // Runs on every call with a non-empty url array and a non-empty source key, not only when
      // result was just resolved.
      if (playUrlInfo != null && playUrlInfo.urls != null
              && playUrlInfo.urls.length > 0 && !TextUtils.isEmpty(this.source.key)) {
         VideoSessionManager.INSTANCE.recordSelection(this.source.key, playUrlInfo.mediaInfo);
      }
      if (this.result != null) {
         urls = this.result.urls;
      }
      return urls;
   }

}
