/*
 * Preload manager that forwards calls to one lazily created PreloadEngine. Write operations are
 * posted as Runnables to a single background HandlerThread, while queries call the engine directly
 * on the caller's thread. Until isReady finds the engine running, the static enabled flag stays
 * false. Meanwhile writes are parked in pendingTasks and several queries return fixed defaults
 * such as 0, -1, false or an empty string. isReady drains the parked tasks on its calling thread;
 * some of them post a handler task, others call the engine there. getSession and getHandler each
 * build their object once, under the instance lock.
 */
package com.ss.android.ugc.aweme.video.preload;

import app.feed.PlayerPreloadFeatureFlags;
import app.feed.OwnedHolder;
import app.feed.PreloadConfigProvider;
import app.feed.PreloadEngine;
import app.feed.PreloadEngineFactory;
import app.feed.PreloadKeyInfo;
import app.feed.PreloadListener;
import app.feed.VideoCachePreloadManager;
import app.feed.PreloadRecord;
import app.feed.PreloadSpec;
import feed.PreloadValidator;
import app.feed.PendingPreloadTaskHolder;
import app.feed.VideoSessionManager;
import app.feed.TransferManager;
import app.feed.VideoModel;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * VideoPreloadManagerFactory.create builds this class by name through ReflectiveServiceLoader when
 * the managerType flag is 1.
 */
public class VideoPreloadManagerAsync implements VideoCachePreloadManager {
    /**
     * Static, so it is shared by all instances of this class even though each instance has its own
     * engine and handler. isReady sets it from the engine's isRunning, and once it is true isReady
     * returns it without asking the engine again.
     */
    public static volatile boolean enabled;
    /**
     * True while isReady is draining. A nested isReady on the same thread, as buildUrl can make
     * from a drained task, sees it and returns enabled instead of draining again, because the
     * monitor is reentrant.
     */
    public static volatile boolean loading;
    /**
     * Read once at construction; getSession uses its preloader experiment's strategy as the key
     * passed to the engine factory.
     */
    public final IVideoPreloadConfig config = PreloadConfigProvider.getConfig();
    /**
     * Volatile so getSession's unlocked fast path sees an engine that another thread published
     * inside the lock.
     */
    public volatile PreloadEngine session;
    /**
     * Created lazily by createSessionFactory as a CachingPreloadEngineFactory, which keeps one
     * engine per PreloaderType.
     */
    public PreloadEngineFactory sessionFactory;
    /**
     * Bound to the looper of the HandlerThread that getHandler starts. Tasks posted through it run
     * one at a time, in posting order, on that single thread.
     */
    public Handler handler;
    /**
     * The drain loop takes tasks until the list is empty, so tasks added to the list during the
     * drain are also run in the same pass.
     */
    public final CopyOnWriteArrayList<PendingPreloadTaskHolder> pendingTasks = new CopyOnWriteArrayList<>();

    /**
     * Static so the Runnable classes can reach the handler through the manager they hold. The task
     * is queued on the looper and runs later on the handler thread, never inline on the caller;
     * the first post starts that thread.
     */
    public static void postToHandler(VideoPreloadManagerAsync async, Runnable runnable) {
        if (async.getHandler() == null) {
            return;
        }

        async.getHandler().post(runnable);
    }

    /**
     * Fills only fields that are still unset, looking each one up in VideoSessionManager by model.key.
     * Values already set are kept. It does nothing when the flag disables it or the model is null.
     */
    public static void fillMediaInfo(VideoModel model) {
        if (PlayerPreloadFeatureFlags.isFillInfoDisabled()) {
            return;
        }
        // A null model is left as is, so getItemPriority and isCached then pass null straight on
        // to the engine.
        if (model != null) {
            if (model.decoder == null) {
                model.decoder = VideoSessionManager.INSTANCE.getDecoder(model.key);
            }
            if (model.mediaInfo == null) {
                model.mediaInfo = VideoSessionManager.INSTANCE.getMediaInfo(model.key);
            }
            if (model.headers == null) {
                model.headers = VideoSessionManager.INSTANCE.getHeaders(model.key);
            }

            // cacheKey is refilled when it is null or empty, since TextUtils.isEmpty covers both;
            // the other three fields are refilled only when null.
            if (TextUtils.isEmpty(model.cacheKey)) {
                model.cacheKey = VideoSessionManager.INSTANCE.getFileKey(model.key);
            }
        }
    }

    // 线程问题未处理
    @Override
    public synchronized boolean isReady() {
        // Rechecks only while enabled is false and no drain is running. Another thread calling in
        // blocks on the monitor until the current drain finishes.
        if (!enabled && !loading) {
            loading = true;
            // enabled is set before the drain, and the drain runs whether or not the engine
            // reports running. So parked tasks reach the engine even when enabled stays false, and
            // a later call retries isRunning.
            enabled = getSession(this).isRunning();

            // 调用pendingTasks
            while (!this.pendingTasks.isEmpty()) {
                // Tasks run oldest first, on the thread that called isReady, while this instance's
                // lock is held.
                PendingPreloadTaskHolder holder = pendingTasks.remove(0);
                // A null holder or a null runnable is skipped rather than ending the drain.
                if (holder != null && holder.runnable != null) {
                    holder.runnable.run();
                }
            }

            // Cleared so that a later isReady can try again while enabled is still false.
            loading = false;
        }
        return enabled;
    }

    /** Queued while not enabled; run here, as the drain would, once isReady has set enabled. */
    private void queueOrRun(Runnable runnable) {
        // Shares the lock with isReady, so a task from another thread waits out a running drain
        // and then sees its result. It is not added after the drain has emptied the list yet
        // enabled is true.
        synchronized (this) {
            if (!enabled) {
                pendingTasks.add(new PendingPreloadTaskHolder(runnable));
                return;
            }
        }
        // Runs outside the lock on the caller's thread. Several parked task types only post a
        // further task here, but DeferredListPreloadTask calls the engine directly.
        runnable.run();
    }

    @Override
    public boolean isIdle() {
        return false;
    }

    /**
     * Double-checked creation: the volatile read returns an existing engine without locking, and
     * the lock ensures a single createEngine call per manager. If createEngine throws, session
     * stays null and the next call tries again.
     */
    public static PreloadEngine getSession(VideoPreloadManagerAsync async) {
        if (async.session != null) {
            return async.session;
        }

        synchronized (async) {
            if (async.session == null) {
                async.session = async.createSessionFactory().createEngine(async.config.getPreloaderExperiment().getPreloadStrategy(), async.config);
            }
        }

        return async.session;
    }

    /**
     * Synchronized on the same monitor that getSession already holds, so the factory is created
     * once per manager.
     */
    private synchronized PreloadEngineFactory createSessionFactory() {
        if (sessionFactory == null) {
            sessionFactory = new CachingPreloadEngineFactory();
        }
        return sessionFactory;
    }

    /**
     * Starts the background thread on the first call and waits in getLooper until the looper
     * exists; later calls return the same handler. Being synchronized on the instance, a post from
     * another thread waits behind a running isReady drain.
     */
    private synchronized Handler getHandler() {
        if (handler != null) {
            return handler;
        } else {
            HandlerThread handlerThread = new HandlerThread("VideoPreloadHandlerThread");
            handlerThread.start();
            Looper looper = handlerThread.getLooper();
            handler = new Handler(looper);
            return handler;
        }
    }

    @Override
    public void addListener(PreloadListener preloadListener2) {
        // Null listeners are ignored. Any other listener goes to the engine, which is created here
        // if needed, even while enabled is false.
        if (preloadListener2 == null) {
            return;
        }
        getSession(this).setListener(preloadListener2);
    }

    @Override
    public void detachListener(PreloadListener preloadListener2) {
        if (preloadListener2 == null) {
            return;
        }
        getSession(this).removeListener(preloadListener2);
    }

    /**
     * Asks the engine whatever the value of enabled, creating the engine on first use.
     */
    @Override
    public List<PreloadRecord> listRecords(VideoModel model) {
        return getSession(this).getRecords(model);
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public List listKeys() {
        return null;
    }

    /**
     * Same value as getItemPriority for the same model.
     */
    @Override
    public int getItemStatus(VideoModel model) {
        return getItemPriority(model);
    }

    @Override
    public int getItemPriority(VideoModel model) {
        // Returns 0 before enabled without creating the engine. Once enabled, the model's missing
        // fields are filled from VideoSessionManager before the engine is asked.
        if (enabled) {
            fillMediaInfo(model);
            return getSession(this).getPriority(model);
        }
        return 0;
    }

    @Override
    public boolean needsPreload(VideoModel model, int index) {
        // The factory helper calls preloadWithOptions on this manager with
        // NormalPriorityTask.instance as the holder.
        return VideoPreloadManagerFactory.needsPreload(this, model, index);
    }

    @Override
    public boolean preloadWithOptions(VideoModel model, int index, OwnedHolder holder) {
        // cancelWithInfo here returns preloadWithInfo's result, so this preloads the model with
        // null key info.
        return cancelWithInfo(model, index, holder, null);
    }

    @Override
    public boolean preloadWithInfo(VideoModel model, int index, OwnedHolder callback, PreloadKeyInfo info) {
        // Returns true only when the model is valid and the task has been posted while enabled. On
        // the parked path the result is false, even if queueOrRun ends up running the deferred
        // task at once.
        if (enabled) {
            if (!PreloadValidator.isPreloadable(model)) {
                return false;
            }
            // The index becomes the priority, with null lists and zero sizes, matching the
            // arguments the parked path gives DeferredCheckedPreloadTask.
            postToHandler(this, new PreloadBatchTask(this, model, index, callback, info, null, 0, null, 0));
            return true;
        } else {
            queueOrRun(new DeferredCheckedPreloadTask(this, model, index, callback, info, null, 0, null, 0));
        }
        return false;
    }

    @Override
    public void preloadAll(List<VideoModel> list, boolean immediate, boolean keepExisting, String tag) {
        // Enabled: preloadList runs on the handler thread. Parked: it runs later, on whichever
        // thread drains the queue.
        if (enabled) {
            postToHandler(this, new DeferredListPostTask(this, list, immediate, keepExisting, tag));
        } else {
            // 添加到pendingTask
            queueOrRun(new DeferredListPreloadTask(this, list, immediate, keepExisting, tag));
        }
    }

    @Override
    public boolean cancelWithInfo(VideoModel model, int index, OwnedHolder callback, PreloadKeyInfo info) {
        return preloadWithInfo(model, index, callback, info);
    }

    @Override
    public boolean hasEnough(String key, long size) {
        return false;
    }

    @Override
    public String buildUrl(VideoModel model, String key, String[] urls) {
        // With initOnDemand on, the first caller runs isReady itself and drains queued tasks on
        // its own thread. It then asks the engine even if the engine is still not running. With
        // the flag off, an empty string is returned until enabled.
        if ((Boolean) PlayerPreloadFeatureFlags.initOnDemand.getValue()) {
            if (!enabled) {
                isReady();
            }
            return getSession(this).buildPreloadUrl(model, key, urls);
        } else {
            if (enabled) {
                return getSession(this).buildPreloadUrl(model, key, urls);
            }
        }
        return "";
    }

    @Override
    public boolean isWifi() {
        return false;
    }

    @Override
    public long getLastTime(String key) {
        return -1L;
    }

    @Override
    public long getDuration() {
        return -1L;
    }

    @Override
    public TransferManager getNetStats() {
        return null;
    }

    @Override
    public void start() {
        // Enabled posts FlushPreloadTask; otherwise ScheduleLoadTask is parked until isReady
        // drains it.
        if (enabled) {
            postToHandler(this, new FlushPreloadTask(this));
        } else {
            // 添加到pendingTask
            queueOrRun(new ScheduleLoadTask(this));
        }

    }

    @Override
    public void stop() {
        // Enabled posts DeferredInitTask, which calls clearAll; otherwise ScheduleClearTask is
        // parked.
        if (enabled) {
            postToHandler(this, new DeferredInitTask(this));
        } else {
            // 添加到pendingTask
            queueOrRun(new ScheduleClearTask(this));
        }
    }

    @Override
    public void invalidate(String videoId) {
        if (enabled) {
            postToHandler(this, new DeferredRemoveCacheTask(this, videoId));
            return;
        } else {
            queueOrRun(new ScheduleInvalidateTask(this, videoId));
        }
    }

    @Override
    public void updateConfig(Map<String, String> map) {
        // Enabled: the map goes straight to applyConfig on the handler thread. Parked: once
        // drained, it travels inside a PreloadMapTask instead.
        if (enabled) {
            postToHandler(this, new DeferredSetHeadersTask(this, map));
        } else {
            queueOrRun(new DeferredMapPostTask(this, map));
        }
    }

    @Override
    public long getBytesForKey(String key) {
        // Like getCachedValue, getSpecBytes, getSizeForSpec and getSizeForKey, this is answered on
        // the caller's thread and returns 0 before enabled without creating the engine.
        if (enabled) {
            return getSession(this).getCacheSize(key);
        }
        return 0L;
    }

    @Override
    public long getCachedValue(String urlKey, String subKey) {
        if (enabled) {
            return getSession(this).getCachedSize(urlKey, subKey);
        }
        return 0L;
    }

    @Override
    public long getSpecBytes(PreloadSpec spec, boolean flag) {
        if (enabled) {
            return getSession(this).getPreloadSize(spec, flag);
        }

        return 0L;
    }

    @Override
    public void evict(String key) {
        if (enabled) {
            // The enabled path posts CancelPreloadTask. The parked path uses DeferredUrlTask,
            // which posts a RemovePreloadTask when drained.
            postToHandler(this, new CancelPreloadTask(this, key));
        } else {
            queueOrRun(new DeferredUrlTask(this, key));
        }
    }

    @Override
    public int getPriorityFor(String key, VideoModel model) {
        // The factory helper ignores this manager and answers from DownloadScheduler or
        // PreloadSessionManager.
        return VideoPreloadManagerFactory.getPriorityFor(this, key, model);
    }

    @Override
    public boolean isCached(VideoModel model) {
        // False before enabled. Otherwise the caller's model is filled in place, then the engine
        // is asked.
        if (enabled) {
            fillMediaInfo(model);
            return getSession(this).isPreloaded(model);
        }
        return false;
    }

    @Override
    public double getRate() {
        // Unlike the guarded queries, getRate and getTotal ask the engine whatever the value of
        // enabled, creating it on first use.
        return getSession(this).getSpeed();
    }

    @Override
    public long getTotal() {
        return getSession(this).getBufferedBytes();
    }

    @Override
    public void writeChunk(String videoId, long offset, long total, int index, byte[] data) {
        if (enabled) {
            // The enabled path posts PreloadDataTask. The parked path later posts PreloadChunkTask
            // through DeferredSaveDataTask, with total as the size in both.
            postToHandler(this, new PreloadDataTask(this, videoId, offset, total, index, data));
        } else {
            queueOrRun(new DeferredSaveDataTask(this, videoId, offset, total, index, data));
        }
    }

    @Override
    public void setValue(String videoId, String subKey) {
        // Enabled: DeferredHeaderTask calls removeKey on the handler thread. Parked:
        // DeferredHeaderPostTask later posts a PreloadPairTask instead.
        if (enabled) {
            postToHandler(this, new DeferredHeaderTask(this, videoId, subKey));
        } else {
            queueOrRun(new DeferredHeaderPostTask(this, videoId, subKey));
        }
    }

    @Override
    public long getSizeForSpec(PreloadSpec spec, boolean flag) {
        if (enabled) {
            return getSession(this).queryFileSize(spec, flag);
        }
        return 0L;
    }

    @Override
    public long getSizeForKey(String key) {
        if (enabled) {
            return getSession(this).getFileSize(key);
        }
        return 0L;
    }

    @Override
    public long getItemSize(VideoModel model) {
        // Returns -1 before enabled or for a null model. A whole-video model reports the engine's
        // total bytes, and any other model reports the cache size under its key.
        if (enabled && model != null) {
            if (model.isWholeVideo()) {
                return getSession(this).getTotalBytes();
            }
            return getSession(this).getCacheSize(model.getKey());
        }
        return -1L;
    }

    @Override
    public void removeItem(String key) {
        if (enabled) {
            // Both paths end with deleteCache for the key on the handler thread. It comes either
            // through DeferredReleaseUrlTask, or, after the drain, through DeferredUrlPostTask and
            // then DeferredStopUrlTask.
            postToHandler(this, new DeferredReleaseUrlTask(this, key));
        } else {
            queueOrRun(new DeferredUrlPostTask(this, key));
        }
    }

    @Override
    public boolean cancelItem(VideoModel model) {
        // The engine is asked to cancel only a model that isCached reports as preloaded; isCached
        // fills the model's missing fields first.
        if (!enabled) {
            return false;
        }
        if (isCached(model)) {
            return getSession(this).cancelPreload(model);
        } else {
            return false;
        }
    }
}
