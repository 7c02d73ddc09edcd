package app.feed;

import com.ss.android.ugc.aweme.video.preload.IVideoPreloadConfig;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Plain stand-in for the video preload engine that VideoPreloadManager builds on first use: the
 * engine itself (its media loader, cache and network) is not part of this project, so the engine
 * made here stays idle. It accepts no preload, reports nothing cached and no sizes, and sends no
 * listener events; commands are ignored.
 */
public final class DefaultPreloadEngineFactory implements PreloadEngineFactory {

    @Override
    public PreloadEngine createEngine(PreloaderType type, IVideoPreloadConfig config) {
        return new IdleEngine();
    }

    /** The idle engine: the neutral answers follow GuardedCacheWrapper's answers while loading is off. */
    static final class IdleEngine implements PreloadEngine {
        @Override public boolean tryPreload(VideoModel model, int position, OwnedHolder holder, PreloadKeyInfo keyInfo) { return false; }
        @Override public boolean isPreloaded(VideoModel model) { return false; }
        @Override public boolean preloadBatch(List<VideoModel> models, int position) { return false; }
        @Override public boolean cancelPreload(VideoModel model) { return false; }
        @Override public boolean cancelBatch(List<VideoModel> models, int position) { return false; }
        @Override public void clearKey(String key) { }
        @Override public void deleteCache(String key) { }
        @Override public void clearAll() { }
        @Override public List<PreloadRecord> getRecords(VideoModel model) { return Collections.emptyList(); }
        @Override public void invalidate(String key) { }
        @Override public void evict(String key) { }
        @Override public void updateCacheTime(String key, String metaKey, long size) { }
        @Override public long getCacheSize(String key) { return 0; }
        @Override public boolean isCacheValid(String key, long maxTime) { return false; }
        @Override public double getSpeed() { return 0; }
        @Override public long getTotalBytes() { return -1; }
        @Override public int getActiveCount() { return 0; }
        @Override public List<String> getKeys() { return Collections.emptyList(); }
        @Override public long getLastAccess(String key) { return -1; }
        @Override public void removeKey(String key, String metaKey) { }
        @Override public String buildPreloadUrl(VideoModel model, String key, String[] extraParams) { return null; }
        @Override public int getPriority(VideoModel model) { return 0; }
        @Override public boolean isRunning() { return false; }
        @Override public boolean hasPending() { return false; }
        @Override public TransferManager getStats() { return null; }
        @Override public void setListener(PreloadListener listener) { }
        @Override public void removeListener(PreloadListener listener) { }
        @Override public void applyConfig(Map<String, String> config) { }
        @Override public boolean isEnabled() { return false; }
        @Override public String getUserAgent() { return null; }
        @Override public long queryFileSize(PreloadSpec spec, boolean useNetwork) { return spec != null ? 0 : -1; }
        @Override public long getPreloadSize(PreloadSpec spec, boolean type) { return 0; }
        @Override public long getFileSize(String key) { return 0; }
        @Override public long getCachedSize(String key, String metaKey) { return 0; }
        @Override public void preloadList(List<VideoModel> models, boolean simulate, boolean testMode, String source) { }
        @Override public void preloadWithCallback(String key, String id, boolean sync, boolean replace, PreloadResultCallback callback) { }
        @Override public void pause() { }
        @Override public void release() { }
        @Override public void writeCache(String key, long offset, long size, int flags, byte[] data) { }
        @Override public long getBufferedBytes() { return 0; }
        @Override public long getElapsed() { return -1; }
    }
}
