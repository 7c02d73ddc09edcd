/*
 * Implements VideoCachePreloadManager without a preload engine: nearly every method answers with a
 * fixed value (false, 0, -1 or null) or does nothing. Only needsPreload, getPriorityFor and
 * getSpecBytes do work, by handing this manager to static helpers in VideoPreloadManagerFactory.
 * Several methods chain into one another: preloadWithOptions calls cancelWithInfo with null key
 * info, and cancelWithInfo calls preloadWithInfo, so all three end at false; getItemPriority ends
 * at getItemStatus's 0. The constructor reads the shared config and its experiment's strategy.
 * preloadLatch is the state other classes reach, through PreloadLatchReleaseRunnable.
 */
package com.ss.android.ugc.aweme.video.preload;

import app.feed.OwnedHolder;
import app.feed.PreloadConfigProvider;
import app.feed.PreloadKeyInfo;
import app.feed.PreloadListener;
import app.feed.VideoCachePreloadManager;
import app.feed.PreloadRecord;
import app.feed.PreloadSpec;
import app.feed.PreloaderType;
import app.feed.TransferManager;
import app.feed.VideoModel;

import android.os.Handler;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

public final class DVideoPreloadManager implements VideoCachePreloadManager {
    public static final Handler mainHandler = null;

    /**
     * The strategy is taken once from the config's experiment at construction; because the field
     * is final, later config changes do not update it.
     */
    public final PreloaderType preloader;
    public final CountDownLatch preloadLatch;
    /**
     * Read from PreloadConfigProvider in the constructor, where it must be non-null because the
     * next step calls into it.
     */
    public final IVideoPreloadConfig config;

    public DVideoPreloadManager() {
        new ConcurrentHashMap<>(1024);
        new CountDownLatch(1);
        // This latch starts at one. PreloadLatchReleaseRunnable.run counts it down, which releases
        // anyone waiting on it.
        this.preloadLatch = new CountDownLatch(1);
        this.config = PreloadConfigProvider.getConfig();
        // Runs after config is assigned because it is derived from it; a null experiment here
        // makes construction fail.
        this.preloader = this.config.getPreloaderExperiment().getPreloadStrategy();
    }

    /**
     * Delegates with this manager as the first argument, as getPriorityFor and getSpecBytes also
     * do.
     */
    @Override
    public boolean needsPreload(VideoModel videoModel, int i) {
        return VideoPreloadManagerFactory.needsPreload(this, videoModel, i);
    }

    @Override
    public int getPriorityFor(String str, VideoModel videoModel) {
        return VideoPreloadManagerFactory.getPriorityFor(this, str, videoModel);
    }

    @Override
    public final String buildUrl(VideoModel videoModel, String key, String[] strArr) {
        return null;
    }

    /**
     * Answers -1, as getLastTime and getDuration do, while the size queries getSizeForKey,
     * getBytesForKey and getItemSize answer 0.
     */
    @Override
    public long getCachedValue(String key, String str) {
        return -1L;
    }

    @Override
    public boolean isWifi() {
        return false;
    }

    @Override
    public final long getSizeForKey(String str) {
        return 0L;
    }

    @Override
    public final long getBytesForKey(String str) {
        return 0L;
    }

    @Override
    public boolean hasEnough(String str, long j) {
        return false;
    }

    @Override
    public final void evict(String str) {

    }

    @Override
    public double getRate() {
        return 0.0D;
    }

    @Override
    public final List<PreloadRecord> listRecords(VideoModel videoModel) {
        return null;
    }

    @Override
    public final void start() {

    }

    @Override
    public boolean isIdle() {
        return false;
    }

    @Override
    public final void addListener(PreloadListener preloadListener) {

    }

    /**
     * Forwards to preloadWithInfo with the same arguments, so here the answer is always false.
     */
    @Override
    public boolean cancelWithInfo(VideoModel videoModel, int i, OwnedHolder holder, PreloadKeyInfo preloadKeyInfo) {
        return preloadWithInfo(videoModel, i, holder, preloadKeyInfo);
    }

    @Override
    public long getTotal() {
        return 0L;
    }

    @Override
    public final boolean isCached(VideoModel videoModel) {
        return false;
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public final void preloadAll(List<VideoModel> list, boolean needCompact,
                                 boolean sequential, String reason) {

    }

    /**
     * Returns getItemStatus's result, which is always 0 in this class.
     */
    @Override
    public int getItemPriority(VideoModel videoModel) {
        return getItemStatus(videoModel);
    }

    @Override
    public TransferManager getNetStats() {
        return null;
    }

    @Override
    public final void invalidate(String str) {

    }

    @Override
    public boolean preloadWithOptions(VideoModel videoModel, int i, OwnedHolder holder) {
        // Passes null key info into cancelWithInfo; the chain ends at preloadWithInfo, so this
        // also returns false.
        return cancelWithInfo(videoModel, i, holder, null);
    }

    @Override
    public final void stop() {

    }

    @Override
    public final boolean preloadWithInfo(VideoModel videoModel, int i, OwnedHolder holder, PreloadKeyInfo preloadKeyInfo) {
        return false;
    }

    @Override
    public final int getItemStatus(VideoModel videoModel) {
        return 0;
    }

    @Override
    public final void setValue(String str, String str2) {

    }

    @Override
    public final void updateConfig(Map<String, String> map) {

    }

    @Override
    public final void removeItem(String str) {

    }

    @Override
    public long getSpecBytes(PreloadSpec preloadSpec, boolean needCompact) {
        return VideoPreloadManagerFactory.getSpecBytes(this, preloadSpec, needCompact);
    }

    @Override
    public final long getSizeForSpec(PreloadSpec preloadSpec, boolean needCompact) {
        return 0L;
    }

    /**
     * This overload is not part of the interface and always returns 0, unlike getSpecBytes, which
     * consults the factory.
     */
    public final long getTotal(PreloadSpec preloadSpec, boolean needCompact) {
        return 0L;
    }

    @Override
    public long getLastTime(String str) {
        return -1L;
    }

    @Override
    public long getDuration() {
        return -1L;
    }

    @Override
    public final long getItemSize(VideoModel videoModel) {
        return 0L;
    }

    @Override
    public final boolean isReady() {
        return false;
    }

    @Override
    public List listKeys() {
        return null;
    }

    @Override
    public final void detachListener(PreloadListener preloadListener) {

    }

    @Override
    public final boolean cancelItem(VideoModel videoModel) {
        return false;
    }

    @Override
    public final void writeChunk(String str, long j, long j2, int i, byte[] bArr) {

    }
}
