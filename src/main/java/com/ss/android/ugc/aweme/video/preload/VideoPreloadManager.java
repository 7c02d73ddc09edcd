/*
 * Implements VideoCachePreloadManager on top of a lazily created PreloadEngine. Queries go
 * straight to the engine through getPreloader. Commands are wrapped in PlayerTask objects and
 * passed to dispatch, which either posts them to a lazily started HandlerThread or runs them at
 * once; these commands are start, stop, evict, invalidate, removeItem, setValue, updateConfig,
 * writeChunk, preloadAll and the preloads with info or callback. Before status and cache queries,
 * fillMissingInfo fills empty source fields of a model from EventFilter.SessionManager. The
 * engine, its factory and the work handler are each built once, under the manager's lock.
 */
package com.ss.android.ugc.aweme.video.preload;

import app.feed.PlayerExperimentConfigProvider;
import app.feed.DefaultPreloadEngineFactory;
import app.feed.EvictTask;
import app.feed.EventFilter;
import app.feed.VideoPreloadGlobalFlags;
import app.feed.PreloadInvalidateTask;
import app.feed.OwnedHolder;
import app.feed.PlayerTask;
import app.feed.PreloadAllTask;
import feed.PreloadValidator;
import app.feed.PreloadConfigProvider;
import app.feed.PreloadEngine;
import app.feed.PreloadEngineFactory;
import app.feed.PreloadKeyInfo;
import app.feed.PreloadListener;
import app.feed.VideoCachePreloadManager;
import app.feed.PreloadRecord;
import app.feed.PreloadSpec;
import app.feed.PreloadWithCallbackTask;
import app.feed.PreloadWithInfoTask;
import app.feed.RemoveItemTask;
import app.feed.PreloadResultCallback;
import app.feed.SetValueTask;
import app.feed.StartTask;
import app.feed.StopTask;
import app.feed.TransferManager;
import app.feed.UpdateConfigTask;
import app.feed.VideoModel;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.LruCache;

import java.util.List;
import java.util.Map;

public class VideoPreloadManager implements VideoCachePreloadManager {
    /**
     * Read without the lock on getPreloader's fast path and written under it; volatile makes an
     * engine assigned by one thread visible to the others along with the writes that set it up.
     */
    public volatile PreloadEngine preloader;
    /**
     * Null until getPreloaderFactory first runs, which fills it with a
     * DefaultPreloadEngineFactory.
     */
    public PreloadEngineFactory preloaderFactory;
    public final IVideoPreloadConfig config;
    /**
     * Passed to the engine's applyConfig only in getPreloader, while the engine is first being
     * built; a map set after that does not reach the engine already in use.
     */
    public Map<String, String> extraParams;
    /**
     * Null until getWorkHandler first runs, which then creates it on its own HandlerThread.
     */
    public Handler workHandler;
    /**
     * Static, so it is shared by every instance. Each isReady call sets it to true, including the
     * calls made by addListener and detachListener, and this class never resets it.
     */
    public static volatile boolean released;
    /**
     * LruCache counts each entry as 1 unless sizeOf is overridden, so this bound of 1024 * 1024
     * means 1,048,576 entries.
     */
    public LruCache<String, Long> sizeCache = new LruCache<>(1024 * 1024);

    public VideoPreloadManager() {
        // Read once. addListener, detachListener and engine creation in getPreloader call into it
        // without a check and need it non-null; only dispatch tests it for null.
        config = PreloadConfigProvider.getConfig();
    }

    /**
     * The task is posted to the work thread in two cases: the preload flag is on while
     * VideoPreloadGlobalFlags.enabled is off, or config reports preload enabled. A posted task returns true
     * before it has run. In every other case the task runs synchronously and its own result is
     * returned.
     */
    public static boolean dispatch(VideoPreloadManager preloadManager, PlayerTask playerTask) {
        // The first branch needs the global flag off and the experiment flag on; it posts
        // regardless of config, so a task is queued even when isPreloadEnabled is false.
        if (!VideoPreloadGlobalFlags.enabled && ((Boolean) PlayerExperimentConfigProvider.enablePreloadFlag.getValue())) {
            if (preloadManager.getWorkHandler() == null) {
                return true;
            }
            preloadManager.getWorkHandler().post(playerTask);
            return true;
        } else if (preloadManager.config != null && preloadManager.config.isPreloadEnabled()) {
            if (preloadManager.getWorkHandler() == null) {
                return true;
            }
            preloadManager.getWorkHandler().post(playerTask);
            return true;
        } else {
            // Reached when neither branch applies, including when config is null; the task runs on
            // the caller's thread.
            return playerTask.execute();
        }
    }

    /**
     * Fills sourceKey, sourceUrl and sourceTag only when they are null, and playUrl when it is
     * null or empty, looking each up by the model's id, so values already present are kept. The
     * model is changed in place; a null model, or preload disabled in
     * PlayerExperimentConfigProvider, leaves everything untouched.
     */
    public static void fillMissingInfo(VideoModel videoModel) {
        if (PlayerExperimentConfigProvider.isPreloadDisabled()) {
            return;
        }

        if (videoModel != null) {
            if (videoModel.sourceKey == null) {
                videoModel.sourceKey = EventFilter.SessionManager.getSourceKey(videoModel.id);
            }
            if (videoModel.sourceUrl == null) {
                videoModel.sourceUrl = EventFilter.SessionManager.getSourceUrl(videoModel.id);
            }
            if (videoModel.sourceTag == null) {
                videoModel.sourceTag = EventFilter.SessionManager.getSourceTag(videoModel.id);
            }
            if (TextUtils.isEmpty(videoModel.playUrl)) {
                videoModel.playUrl = EventFilter.SessionManager.getPlayUrl(videoModel.id);
            }
        }
    }

    /**
     * Lazy creation under the lock, so concurrent callers share one DefaultPreloadEngineFactory.
     */
    private synchronized PreloadEngineFactory getPreloaderFactory() {
        if (this.preloaderFactory == null) {
            this.preloaderFactory = new DefaultPreloadEngineFactory();
        }
        return this.preloaderFactory;
    }

    /**
     * The lock ensures only one HandlerThread is started per manager. The thread is started before
     * getLooper because HandlerThread.getLooper returns null for a thread that is not alive; once
     * the thread is started, getLooper waits until the looper is ready.
     */
    private synchronized Handler getWorkHandler() {
        if (this.workHandler == null) {
            HandlerThread handlerThread = new HandlerThread("VideoPreloadHandlerThread");
            handlerThread.start();
            this.workHandler = new Handler(handlerThread.getLooper());
        }
        return this.workHandler;
    }

    @Override // app.feed.VideoCachePreloadManager
    public boolean needsPreload(VideoModel videoModel, int i) {
        return VideoPreloadManagerFactory.needsPreload(this, videoModel, i);
    }

    @Override // app.feed.VideoCachePreloadManager
    public int getPriorityFor(String str, VideoModel videoModel) {
        return VideoPreloadManagerFactory.getPriorityFor(this, str, videoModel);
    }

    /**
     * This query and those below it up to getDuration each return one engine value as is;
     * whichever runs first builds the engine through getPreloader.
     */
    @Override // app.feed.VideoCachePreloadManager
    public boolean isIdle() {
        return getPreloader().hasPending();
    }

    @Override // app.feed.VideoCachePreloadManager
    public final long getTotal() {
        return getPreloader().getBufferedBytes();
    }

    @Override // app.feed.VideoCachePreloadManager
    public final long getSpecBytes(PreloadSpec preloadSpec, boolean z) {
        return getPreloader().getPreloadSize(preloadSpec, z);
    }

    @Override // app.feed.VideoCachePreloadManager
    public final boolean isWifi() {
        return getPreloader().isEnabled();
    }

    @Override // app.feed.VideoCachePreloadManager
    public final double getRate() {
        return getPreloader().getSpeed();
    }

    @Override // app.feed.VideoCachePreloadManager
    public final int getCount() {
        return getPreloader().getActiveCount();
    }

    @Override // app.feed.VideoCachePreloadManager
    public final long getDuration() {
        return getPreloader().getElapsed();
    }

    /**
     * A null model gives -1 without touching the engine. A model whose isGlobal is true is
     * answered with the engine's total bytes; any other model is looked up by its own cache key.
     */
    @Override // app.feed.VideoCachePreloadManager
    public final long getItemSize(VideoModel videoModel) {
        if (videoModel == null) {
            return -1L;
        }
        if (videoModel.isGlobal()) {
            return getPreloader().getTotalBytes();
        }
        return getPreloader().getCacheSize(videoModel.getCacheKey());
    }

    /**
     * Besides returning the engine's running state, every call sets the static released flag to
     * true for all instances.
     */
    @Override // app.feed.VideoCachePreloadManager
    public boolean isReady() {
        boolean running = getPreloader().isRunning();
        released = true;
        return running;
    }

    @Override // app.feed.VideoCachePreloadManager
    public boolean preloadWithOptions(final VideoModel model, final int position, final OwnedHolder holder) {
        return cancelWithInfo(model, position, holder, null);
    }

    /**
     * A null listener is ignored and never reaches the engine. When the experiment's
     * isPreloadOnWifi is false, isReady runs first only to set released; its result is discarded.
     */
    @Override // app.feed.VideoCachePreloadManager
    public final void addListener(PreloadListener preloadListener) {
        if (preloadListener == null) {
            return;
        }
        if (!this.config.getPreloaderExperiment().isPreloadOnWifi()) {
            isReady();
        }
        getPreloader().setListener(preloadListener);
    }

    /**
     * Uses the same guard and isReady side effect as addListener, then removes the listener from
     * the engine.
     */
    @Override // app.feed.VideoCachePreloadManager
    public final void detachListener(PreloadListener preloadListener) {
        if (preloadListener == null) {
            return;
        }
        if (!this.config.getPreloaderExperiment().isPreloadOnWifi()) {
            isReady();
        }
        getPreloader().removeListener(preloadListener);
    }

    /**
     * fillMissingInfo runs first so the engine sees source fields filled from the session manager;
     * isCached relies on the same step.
     */
    @Override // app.feed.VideoCachePreloadManager
    public final int getItemStatus(VideoModel videoModel) {
        fillMissingInfo(videoModel);
        return getPreloader().getPriority(videoModel);
    }

    @Override // app.feed.VideoCachePreloadManager
    public int getItemPriority(VideoModel videoModel) {
        return getItemStatus(videoModel);
    }

    /**
     * The && short-circuits: the engine's cancelPreload is called only when isCached is true, and
     * by then isCached has already filled the model's missing fields.
     */
    @Override // app.feed.VideoCachePreloadManager
    public final boolean cancelItem(VideoModel videoModel) {
        return isCached(videoModel) && getPreloader().cancelPreload(videoModel);
    }

    /**
     * Like setValue, start, stop, invalidate, evict, removeItem, writeChunk and preloadAll, this
     * wraps its arguments in a task and discards dispatch's result, so the caller cannot tell a
     * queued task from one that already ran.
     */
    @Override // app.feed.VideoCachePreloadManager
    public final void updateConfig(Map<String, String> map) {
        dispatch(this, new UpdateConfigTask(this, map));
    }

    @Override // app.feed.VideoCachePreloadManager
    public final void setValue(String str, String str2) {
        dispatch(this, new SetValueTask(this, str, str2));
    }

    @Override // app.feed.VideoCachePreloadManager
    public final long getSizeForKey(String str) {
        return getPreloader().getFileSize(str);
    }

    @Override // app.feed.VideoCachePreloadManager
    public final String buildUrl(VideoModel videoModel, String str, String[] strArr) {
        return getPreloader().buildPreloadUrl(videoModel, str, strArr);
    }

    @Override // app.feed.VideoCachePreloadManager
    public final long getSizeForSpec(PreloadSpec preloadSpec, boolean z) {
        return getPreloader().queryFileSize(preloadSpec, z);
    }

    @Override // app.feed.VideoCachePreloadManager
    public final boolean hasEnough(String str, long j2) {
        return getPreloader().isCacheValid(str, j2);
    }

    @Override // app.feed.VideoCachePreloadManager
    public void start() {
        dispatch(this, new StartTask(this));
    }

    @Override // app.feed.VideoCachePreloadManager
    public void stop() {
        dispatch(this, new StopTask(this));
    }

    @Override // app.feed.VideoCachePreloadManager
    public final List<String> listKeys() {
        return getPreloader().getKeys();
    }

    @Override // app.feed.VideoCachePreloadManager
    public final void invalidate(String str) {
        dispatch(this, new PreloadInvalidateTask(this, str));
    }

    @Override // app.feed.VideoCachePreloadManager
    public final void evict(String str) {
        dispatch(this, new EvictTask(this, str));
    }

    @Override // app.feed.VideoCachePreloadManager
    public final void removeItem(String str) {
        dispatch(this, new RemoveItemTask(this, str));
    }

    @Override // app.feed.VideoCachePreloadManager
    public void writeChunk(String str, long j, long j2, int i, byte[] bArr) {
        dispatch(this, new PreloadCacheWriteTask(this, str, j, j2, i, bArr));
    }

    /**
     * Unlike the commands around it, this calls the engine directly on the caller's thread instead
     * of going through dispatch.
     */
    public final void updateCacheTime(String str, String str2, long j) {
        getPreloader().updateCacheTime(str, str2, j);
    }

    /**
     * Dispatched with the result dropped, so the outcome reaches the caller only through
     * resultCallback2 when the task runs.
     */
    public final void preloadWithCallback(String str, String str2, boolean z, PreloadResultCallback resultCallback2) {
        dispatch(this, new PreloadWithCallbackTask(this, str, str2, z, resultCallback2));
    }

    @Override // app.feed.VideoCachePreloadManager
    public final void preloadAll(List<VideoModel> list, boolean z, boolean z2, String str) {
        dispatch(this, new PreloadAllTask(this, list, z, z2, str));
    }

    /**
     * Forwards unchanged to preloadWithInfo; preloadWithOptions arrives here with null key info,
     * so all three share preloadWithInfo's validation and dispatch.
     */
    @Override // app.feed.VideoCachePreloadManager
    public final boolean cancelWithInfo(VideoModel videoModel, int i, OwnedHolder holder, PreloadKeyInfo preloadKeyInfo) {
        return preloadWithInfo(videoModel, i, holder, preloadKeyInfo);
    }

    @Override // app.feed.VideoCachePreloadManager
    public final boolean isCached(VideoModel videoModel) {
        fillMissingInfo(videoModel);
        return getPreloader().isPreloaded(videoModel);
    }


    /**
     * Models rejected by PreloadValidator return false without dispatching. Otherwise the result
     * comes from dispatch, which is true whenever the task is queued.
     */
    @Override // app.feed.VideoCachePreloadManager
    public final boolean preloadWithInfo(final VideoModel videoModel, final int i, final OwnedHolder ownedHolder, final PreloadKeyInfo preloadKeyInfo) {
        if (!PreloadValidator.isPreloadable(videoModel)) {
            return false;
        }
        return dispatch(this, new PreloadWithInfoTask(this, i, videoModel, ownedHolder, preloadKeyInfo));
    }

    @Override // app.feed.VideoCachePreloadManager
    public final long getBytesForKey(String str) {
        return getPreloader().getCacheSize(str);
    }

    @Override // app.feed.VideoCachePreloadManager
    public final long getCachedValue(String str, String str2) {
        return getPreloader().getCachedSize(str, str2);
    }

    @Override // app.feed.VideoCachePreloadManager
    public final long getLastTime(String str) {
        return getPreloader().getLastAccess(str);
    }

    @Override // app.feed.VideoCachePreloadManager
    public final TransferManager getNetStats() {
        return getPreloader().getStats();
    }

    @Override // app.feed.VideoCachePreloadManager
    public final List<PreloadRecord> listRecords(VideoModel videoModel) {
        return getPreloader().getRecords(videoModel);
    }

    /**
     * Double-checked lazy creation: the engine is built at most once per manager and is then
     * returned without locking.
     */
    public final PreloadEngine getPreloader() {
        PreloadEngine preloadEngine = this.preloader;
        if (preloadEngine != null) {
            return preloadEngine;
        }
        synchronized (this) {
            // Checked again under the lock because another thread may have built the engine while
            // this one waited.
            if (this.preloader == null) {
                PreloadEngineFactory preloaderFactory2 = getPreloaderFactory();
                // The engine is built from the experiment's strategy and the config read at
                // construction.
                PreloadEngine engine = preloaderFactory2.createEngine(this.config.getPreloaderExperiment().getPreloadStrategy(), this.config);
                engine.getUserAgent();
                // Extra params are applied before the engine is published, so no thread can obtain
                // an engine without them.
                if (this.extraParams != null) {
                    engine.applyConfig(this.extraParams);
                }
                // Assigned last, so readers on the fast path see either null or a fully configured
                // engine.
                this.preloader = engine;
            }
        }
        return this.preloader;
    }
}
