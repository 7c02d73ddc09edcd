/*
 * Declares a preload engine's operations, grouped by what they take: video models with a position,
 * holder or key info for preloading and cancelling; string keys for cache entries, sizes and
 * access times; PreloadSpec for size queries; and listeners or a result callback for reporting. It
 * also declares a string map for settings and a raw byte array for cache writes.
 */
package app.feed;

import java.util.List;
import java.util.Map;

public interface PreloadEngine {
   boolean tryPreload(VideoModel model, int position, OwnedHolder holder, PreloadKeyInfo keyInfo);

   boolean isPreloaded(VideoModel model);

   boolean preloadBatch(List<VideoModel> models, int position);

   boolean cancelPreload(VideoModel model);

   boolean cancelBatch(List<VideoModel> models, int position);

   void clearKey(String key);

   void deleteCache(String key);

   void clearAll();

   List<PreloadRecord> getRecords(VideoModel model);

   void invalidate(String key);

   void evict(String key);

   void updateCacheTime(String key, String metaKey, long size);

   long getCacheSize(String key);

   boolean isCacheValid(String key, long maxTime);

   double getSpeed();

   long getTotalBytes();

   int getActiveCount();

   List<String> getKeys();

   long getLastAccess(String key);

   void removeKey(String key, String metaKey);

   String buildPreloadUrl(VideoModel model, String key, String[] extraParams);

   int getPriority(VideoModel model);

   boolean isRunning();

   boolean hasPending();

   TransferManager getStats();

   /**
    * Listeners are added and removed by reference through this pair.
    */
   void setListener(PreloadListener listener);

   void removeListener(PreloadListener listener);

   void applyConfig(Map<String, String> config);

   boolean isEnabled();

   String getUserAgent();

   long queryFileSize(PreloadSpec spec, boolean useNetwork);

   long getPreloadSize(PreloadSpec spec, boolean type);

   long getFileSize(String key);

   long getCachedSize(String key, String metaKey);

   void preloadList(List<VideoModel> models, boolean simulate, boolean testMode, String source);

   /**
    * The outcome comes back through the callback, not through a return value.
    */
   void preloadWithCallback(String key, String id, boolean sync, boolean replace, PreloadResultCallback callback);

   void pause();

   void release();

   void writeCache(String key, long offset, long size, int flags, byte[] data);

   long getBufferedBytes();

   long getElapsed();
}
