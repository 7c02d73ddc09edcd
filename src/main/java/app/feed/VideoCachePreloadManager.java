package app.feed;

import java.util.List;
import java.util.Map;

/**
 * Manager-level preload API. PreloadManagerHolder holds the single shared instance.
 */
public interface VideoCachePreloadManager {
   List<PreloadRecord> listRecords(VideoModel video);

   double getRate();

   long getDuration();

   long getTotal();

   TransferManager getNetStats();

   boolean isReady();

   void addListener(PreloadListener observer);

   void removeItem(String videoId);

   /** Drops the pending preload of the key. */
   void evict(String videoId);

   /**
    * Returns whether the preload was accepted. keyInfo is passed in for the manager to fill.
    */
   boolean preloadWithInfo(
           VideoModel model,
           int type,
           OwnedHolder holder,
           PreloadKeyInfo keyInfo
   );

   boolean needsPreload(VideoModel video, int priority);

   int getItemPriority(VideoModel video);

   int getCount();

   boolean hasEnough(String videoId, long minSize);

   void stop();

   boolean preloadWithOptions(VideoModel model, int priority, OwnedHolder holder);

   boolean isIdle();

   void setValue(String key, String value);

   boolean isCached(VideoModel video);

   long getSpecBytes(PreloadSpec spec, boolean useStart);

   int getItemStatus(VideoModel model);

   void preloadAll(List<VideoModel> models, boolean simulate, boolean testMode, String source);

   void updateConfig(Map<String, String> config);

   boolean cancelItem(VideoModel model);

   long getSizeForKey(String videoId);

   int getPriorityFor(String videoId, VideoModel model);

   long getLastTime(String videoId);

   /**
    * Writes a data chunk for id at position. action selects how it is applied.
    */
   void writeChunk(String id, long position, long timestamp, int action, byte[] data);

   long getItemSize(VideoModel model);

   long getSizeForSpec(PreloadSpec spec, boolean useStart);

   String buildUrl(VideoModel model, String quality, String[] params);

   void invalidate(String path);

   boolean isWifi();

   long getBytesForKey(String videoId);

   void detachListener(PreloadListener listener);

   void start();

   long getCachedValue(String videoId, String key);

   /**
    * Cancelling counterpart of preloadWithInfo, taking the same arguments.
    */
   boolean cancelWithInfo(VideoModel model, int priority, OwnedHolder holder, PreloadKeyInfo keyInfo);

   List<String> listKeys();

   /**
    * Preloads for the playtime plan of that id (PreloadInSceneStrategy). A manager without plan
    * preloading does nothing.
    */
   default void preload(String planId) {
   }

   /** The scene's preload strategy was scheduled; a manager without scene handling does nothing. */
   default void onScheduled(String sceneId) {
   }

   /** The scene was entered; a manager without scene handling does nothing. */
   default void onEntered(String sceneId) {
   }

   /** Ties the scene to the preload key its strategy uses; a manager without scene handling does nothing. */
   default void bindScene(String sceneId, String key) {
   }

   /** Gets the manager's preloader going ahead of the first play url (PlayUrlResolver). */
   default void warmUp() {
      start();
   }

   /** The bytes the engine holds for the spec's url key under the cache key (getCachedValue). */
   default long getCachedSize(PreloadSpec spec, String cacheKey) {
      return getCachedValue(spec.getUrlKey(), cacheKey);
   }

   /** How far the model is preloaded, in percent: asked of cached models, so 100 once cached. */
   default int getPreloadProgress(VideoModel model) {
      return isCached(model) ? 100 : 0;
   }

   /**
    * A one-line summary of the manager's state for the preload trace log: the task count, whether
    * it is idle, and the keys it holds.
    */
   default String getDebugInfo() {
      return "count=" + getCount() + ",idle=" + isIdle() + ",keys=" + listKeys();
   }
}
