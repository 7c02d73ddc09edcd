package com.ss.android.ugc.aweme.video.preload.enginepreloader;

import app.feed.DeferredPreload;
import app.feed.PreloadInfo;
import app.feed.PreloadRecord;
import app.feed.PreloadStats;

import com.ss.android.ugc.aweme.video.preload.IVideoPreloadConfig;

import java.lang.ref.Reference;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

/**
 * The video preloader over the engine's data loader: its config, the latches its start waits on,
 * the registered listener references and the per-key bookkeeping the loader callbacks
 * (EnginePreloadListener) keep up to date.
 */
public final class EnginePreloader {
    public final IVideoPreloadConfig config;

    /** Released once by LatchCountDownTask when the preloader's init has run. */
    public final CountDownLatch initLatch = new CountDownLatch(1);

    /** Released when the data loader reports its start (EnginePreloadListener.flushEvents). */
    public final CountDownLatch startLatch = new CountDownLatch(1);

    /** Weakly held preload listeners; the notifiers walk them on the main thread. */
    public final List<Reference<?>> listenerRefs = new CopyOnWriteArrayList<>();

    /** Listeners told of a finished or dropped pending task. */
    public final List<Object> preloadListeners = new CopyOnWriteArrayList<>();

    /** Play URL of each source id, as registered by putPlayUrl. */
    public final Map<String, String> sourceUrls = new ConcurrentHashMap<>();

    /** Size asked for by each pending preload, by video key. */
    public final Map<String, Integer> pendingSizes = new ConcurrentHashMap<>();

    /** The pending preload task of each video key. */
    public final Map<String, Object> pendingTasks = new ConcurrentHashMap<>();

    /** Last progress seen per key, so identical repeats can be dropped when dedupeProgress is on. */
    public final Map<String, PreloadInfo> progressRecords = new ConcurrentHashMap<>();

    /** Preload events grouped by key. */
    public final Map<String, List<PreloadRecord>> preloadRecords = new ConcurrentHashMap<>();

    public boolean dedupeProgress;

    /** The loader's cache folder; a key's file is cacheDir/key. */
    public String cacheDir;

    /** Last measured download speed, in bytes per second. */
    public double speed;

    /** Bytes downloaded so far, from the type 2 network samples. */
    public long totalBytes;

    /** Created by the first speed sample that carries a value; posts the deferred preload. */
    public DeferredPreload deferredPreload;

    /** Made once, by the first type 20 network sample that has bytes and a duration. */
    public PreloadStats stats;

    /**
     * Holds the engine that the preload hints (ARunnableS1S1100000_1 case 24) need before they
     * go on; they skip the hint while it holds none.
     */
    public final EngineHolder engineHolder = new EngineHolder();

    /** The engine a preload hint goes to, once one is set. */
    public static final class EngineHolder {
        public Object engine;

        public final Object getEngine() {
            return engine;
        }
    }

    /**
     * The player side the network samples consult (NetworkSpeedUpdater): its config, which says
     * whether hardware decoding is on, and the holder of the mode the first deferred preload is
     * made with. Written with little to go on: only NetworkSpeedUpdater reads it.
     */
    public final PlayerHolder playerHolder = new PlayerHolder();

    public static final class PlayerHolder {
        public final PlayerConfig playerConfig = new PlayerConfig();

        public final SpeedHolder speedHolder = new SpeedHolder();

        public final PlayerConfig getPlayerConfig() {
            return playerConfig;
        }

        public final SpeedHolder getSpeedHolder() {
            return speedHolder;
        }
    }

    public static final class PlayerConfig {
        /**
         * Hardware decoding as the player reports it in its play events (PlaybackInfoCallable):
         * PlayerItemConfig's switch from the player-wide settings.
         */
        public final boolean isHwDecode() {
            return app.feed.PlayerItemConfig.instance.isHwDecodeEnabled();
        }
    }

    /** The mode a deferred preload is made with; null (no deferred preload) until one is set. */
    public static final class SpeedHolder {
        public volatile Integer value;

        public final Integer getValue() {
            return value;
        }
    }

    public EnginePreloader(IVideoPreloadConfig config) {
        this.config = config;
    }

    /**
     * Called by EnginePreloadListener.flushEvents when the data loader reports its start, after
     * startLatch is released. Does nothing more: nothing reads whether the loader has started.
     */
    public final void handleLoaderStart() {
    }

    /**
     * Hands the preload items to the engine. Does nothing: the engine that would load them is a
     * stand-in.
     */
    public final void addItems(List<?> items, boolean forceLoad, boolean preferred, String sourceKey) {
    }

    /** Where prepared preload items are handed back (AddPreloadTask): the main thread. */
    public final android.os.Handler handler = app.feed.MainHandlerHolder.handler;

    /**
     * Prepares one task item per model, stamped with the scene (sourceKey) it preloads for; the
     * items are then added with addItems. Null models are skipped.
     */
    public final List<app.feed.PreloadTaskItem> preload(List<app.feed.VideoModel> models, boolean forceLoad, String sourceKey) {
        List<app.feed.PreloadTaskItem> taskItems = new java.util.ArrayList<>();
        if (models != null) {
            for (app.feed.VideoModel model : models) {
                if (model != null) {
                    app.feed.PreloadTaskItem item = new app.feed.PreloadTaskItem();
                    item.sceneId = sourceKey;
                    taskItems.add(item);
                }
            }
        }
        return taskItems;
    }

    /** Registers the play URL of a source, so later preload events of that key can find it. */
    public final void putPlayUrl(String url, String sourceId) {
        this.sourceUrls.put(sourceId, url);
    }

    /**
     * Whether preloading is on for a player key. The config has no per-key switch, so every key
     * follows the config's isPreloadEnabled.
     */
    public final boolean isEnabledFor(String playerKey) {
        return this.config != null && this.config.isPreloadEnabled();
    }

    /** The last measured download speed (speed), in whole bytes per second. */
    public final int getNetworkSpeed() {
        return (int) this.speed;
    }

    /** Bytes of the model's file already in the cache folder (cacheDir/key); 0 when there is none. */
    public final long getCachedBytes(app.feed.VideoModel model) {
        if (model == null || this.cacheDir == null || model.getKey() == null) {
            return 0L;
        }
        java.io.File file = new java.io.File(this.cacheDir, model.getKey());
        return file.exists() ? file.length() : 0L;
    }

    /** Told which file a preload of the model was handed (LazyPlayUrlPreloadSource.getLocalPath); nothing reads it back, so none is kept. */
    public final void recordPreload(app.feed.VideoModel model, int offset, String fileKey) {
    }

    /** Told the cache key a preloaded file path is stored under; nothing reads it back, so none is kept. */
    public final void bindCacheKey(String path, String cacheKey) {
    }

    /** The url key of a preload that has no cache entry: its cache root's path. */
    public final String resolveUrlKey(app.feed.CacheRootRequest owner) {
        return owner != null ? owner.path : null;
    }
}
