/*
 * Gates a PreloadEngine delegate on two static flags in PreloadManagerHolder, read afresh on each
 * call, so changing a flag takes effect at once. Most methods test loading, while isRunning and
 * isEnabled test initialized. release, setListener, updateCacheTime, removeListener and getStats
 * forward with no check, so teardown and listener changes reach the engine while gated.
 * getTotalBytes, getActiveCount, hasPending and getCachedSize never touch the delegate.
 * queryFileSize and getPreloadSize map a PreloadSpec to its url key and reuse the guarded
 * getFileSize and getCacheSize.
 */
package app.feed;

import java.util.List;
import java.util.Map;

/**
 * Wraps a PreloadEngine so most calls reach the delegate only while PreloadManagerHolder.loading is set.
 * Otherwise each call returns a fixed neutral value or does nothing.
 */
public final class GuardedCacheWrapper implements PreloadEngine {
   /**
    * Never null-checked; a null delegate fails on the first call forwarded to it.
    */
   public final PreloadEngine delegate;

   public GuardedCacheWrapper(PreloadEngine delegate) {
      this.delegate = delegate;
   }

   @Override
   public long getTotalBytes() {
      // Constant -1 whatever the flags; the delegate is not asked.
      return -1;
   }

   @Override
   public int getActiveCount() {
      return 0;
   }

   @Override
   public boolean hasPending() {
      return false;
   }

   @Override
   public void release() {
      // Forwarded whatever the flag state, so the engine can be released while gated.
      delegate.release();
   }

   @Override
   public long queryFileSize(PreloadSpec preloadSpec, boolean b) {
      // A null spec yields -1; otherwise the url key goes through getFileSize, which yields 0
      // while not loading, so callers see -1 for a null spec and 0 for a gated call.
      if (preloadSpec != null) {
         return getFileSize(preloadSpec.getUrlKey());
      } else {
         return -1;
      }
   }

   @Override
   public long getFileSize(String cacheKey) {
      if (!PreloadManagerHolder.loading) {
         return 0;
      }
      return delegate.getFileSize(cacheKey);
   }

   @Override
   public String buildPreloadUrl(VideoModel videoModel, String str2, String[] urls) {
      if (!PreloadManagerHolder.loading) {
         return null;
      }
      return delegate.buildPreloadUrl(videoModel, str2, urls);
   }

   @Override
   public void setListener(PreloadListener listener) {
      // Listener registration skips the flag check, so listeners can be attached before loading is
      // set.
      delegate.setListener(listener);
   }

   @Override
   public void writeCache(String key, long offset, long size, int total, byte[] data) {
      // Data passed while not loading is dropped, not buffered.
      if (PreloadManagerHolder.loading) {
         delegate.writeCache(key, offset, size, total, data);
      }
   }

   @Override
   public long getPreloadSize(PreloadSpec preloadSpec, boolean b) {
      // Same pattern as queryFileSize but through getCacheSize: a null spec gives -1, a gated call
      // gives 0.
      if (preloadSpec != null) {
         return getCacheSize(preloadSpec.getUrlKey());
      } else {
         return -1;
      }
   }

   @Override
   public void updateCacheTime(String a1, String a2, long a3) {
      // Forwarded with no check, like release and the listener calls.
      delegate.updateCacheTime(a1, a2, a3);
   }

   @Override
   public void removeListener(PreloadListener listener) {
      delegate.removeListener(listener);
   }

   @Override
   public void preloadWithCallback(String cacheKey, String url, boolean a3, boolean a4, PreloadResultCallback a5) {
      // While not loading, neither the delegate nor a5 is called, so this call produces no result
      // for the callback.
      if (!PreloadManagerHolder.loading) {
         return;
      }
      delegate.preloadWithCallback(cacheKey, url, a3, a4, a5);
   }

   @Override
   public void removeKey(String preloadSpec, String url) {
      if (!PreloadManagerHolder.loading) {
         return;
      }
      delegate.removeKey(preloadSpec, url);
   }

   @Override
   public void preloadList(List<VideoModel> items, boolean flag1, boolean flag2, String tag) {
      // Items are dropped when gated; nothing is queued for later.
      if (PreloadManagerHolder.loading) {
         delegate.preloadList(items, flag1, flag2, tag);
      }
   }

   @Override
   public long getCachedSize(String url, String path) {
      // Always -1 and never forwarded, unlike getFileSize and getCacheSize.
      return -1;
   }

   @Override
   public long getElapsed() {
      if (PreloadManagerHolder.loading) {
         return delegate.getElapsed();
      }
      // The gated value is -1 here, while getSpeed and getBufferedBytes return 0.
      return -1;
   }

   @Override
   public void applyConfig(Map<String, String> config) {
      if (PreloadManagerHolder.loading) {
         delegate.applyConfig(config);
      }
   }

   /**
    * Checks PreloadManagerHolder.initialized instead of loading, unlike the other guarded calls; isEnabled
    * does the same.
    */
   @Override
   public boolean isRunning() {
      if (!PreloadManagerHolder.initialized) {
         return false;
      }
      return delegate.isRunning();
   }

   @Override
   public boolean isEnabled() {
      if (!PreloadManagerHolder.initialized) {
         return false;
      }
      return delegate.isEnabled();
   }

   @Override
   public boolean isPreloaded(VideoModel videoModel) {
      // The gated value is true, unlike the false returned by cancelPreload, isCacheValid,
      // tryPreload and the batch methods.
      if (!PreloadManagerHolder.loading) {
         return true;
      }
      return delegate.isPreloaded(videoModel);
   }

   @Override
   public boolean cancelPreload(VideoModel videoModel) {
      if (!PreloadManagerHolder.loading) {
         return false;
      }
      return delegate.cancelPreload(videoModel);
   }

   @Override
   public boolean isCacheValid(String cacheKey, long maxAge) {
      if (PreloadManagerHolder.loading) {
         return delegate.isCacheValid(cacheKey, maxAge);
      }
      return false;
   }

   @Override
   public boolean tryPreload(VideoModel videoModel, int size, OwnedHolder holder, PreloadKeyInfo keyInfo) {
      if (!PreloadManagerHolder.loading) {
         return false;
      }
      return delegate.tryPreload(videoModel, size, holder, keyInfo);
   }

   @Override
   public boolean preloadBatch(List<VideoModel> items, int size) {
      if (!PreloadManagerHolder.loading) {
         return false;
      }
      return delegate.preloadBatch(items, size);
   }

   @Override
   public boolean cancelBatch(List<VideoModel> items, int count) {
      if (!PreloadManagerHolder.loading) {
         return false;
      }
      return delegate.cancelBatch(items, count);
   }

   @Override
   public void pause() {
      if (PreloadManagerHolder.loading) {
         delegate.pause();
      }
   }

   @Override
   public long getCacheSize(String cacheKey) {
      if (!PreloadManagerHolder.loading) {
         return 0;
      }
      return delegate.getCacheSize(cacheKey);
   }

   @Override
   public long getLastAccess(String cacheKey) {
      if (PreloadManagerHolder.loading) {
         return delegate.getLastAccess(cacheKey);
      }
      // -1 when gated, matching getElapsed but not getCacheSize.
      return -1;
   }

   @Override
   public void clearKey(String cacheKey) {
      if (!PreloadManagerHolder.loading) {
         return;
      }
      delegate.clearKey(cacheKey);
   }

   @Override
   public String getUserAgent() {
      if (!PreloadManagerHolder.loading) {
         return null;
      }
      return delegate.getUserAgent();
   }

   @Override
   public List<String> getKeys() {
      if (PreloadManagerHolder.loading) {
         return delegate.getKeys();
      }
      // Null list when gated, so callers must check for null before iterating.
      return null;
   }

   @Override
   public int getPriority(VideoModel videoModel) {
      if (!PreloadManagerHolder.loading) {
         return 0;
      }
      return delegate.getPriority(videoModel);
   }

   @Override
   public void clearAll() {
      // Does nothing while not loading, so cached data stays in place.
      if (PreloadManagerHolder.loading) {
         delegate.clearAll();
      }
   }

   @Override
   public List<PreloadRecord> getRecords(VideoModel videoModel) {
      if (!PreloadManagerHolder.loading) {
         return null;
      }
      return delegate.getRecords(videoModel);
   }

   @Override
   public void invalidate(String cacheKey) {
      if (!PreloadManagerHolder.loading) {
         return;
      }
      delegate.invalidate(cacheKey);
   }

   @Override
   public void deleteCache(String cacheKey) {
      if (!PreloadManagerHolder.loading) {
         return;
      }
      delegate.deleteCache(cacheKey);
   }

   @Override
   public void evict(String cacheKey) {
      if (!PreloadManagerHolder.loading) {
         return;
      }
      delegate.evict(cacheKey);
   }

   @Override
   public double getSpeed() {
      if (!PreloadManagerHolder.loading) {
         return 0;
      }
      return delegate.getSpeed();
   }

   @Override
   public long getBufferedBytes() {
      if (!PreloadManagerHolder.loading) {
         return 0;
      }
      return delegate.getBufferedBytes();
   }

   @Override
   public TransferManager getStats() {
      // Forwarded without any flag check.
      return delegate.getStats();
   }
}
