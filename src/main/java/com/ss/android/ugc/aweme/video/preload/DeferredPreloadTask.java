/*
 * Carries out one combined request on the engine, on whatever thread runs it. The steps come in a
 * fixed order: try the single model, then preload one list, then cancel another. It reaches the
 * handler thread by way of DeferredCheckedPreloadTask, once the model has passed validation. The
 * manager's own call sites pass null lists with zero sizes.
 */
package com.ss.android.ugc.aweme.video.preload;

import app.feed.OwnedHolder;
import app.feed.PreloadEngine;
import app.feed.PreloadKeyInfo;
import app.feed.VideoModel;

import java.util.List;

public final class DeferredPreloadTask implements Runnable {
    public final VideoPreloadManagerAsync async;
    public final VideoModel model;
    public final int priority;
    public final OwnedHolder owner;
    public final PreloadKeyInfo info;
    public final List list;
    public final int batchSize;
    public final List list1;
    public final int cancelSize;

    public DeferredPreloadTask(final VideoPreloadManagerAsync async, final VideoModel model, final int priority, final OwnedHolder owner, final PreloadKeyInfo info, final List list, final int batchSize, final List list1, final int cancelSize) {
        this.async = async;
        this.model = model;
        this.priority = priority;
        this.owner = owner;
        this.info = info;
        this.list = list;
        this.batchSize = batchSize;
        this.list1 = list1;
        this.cancelSize = cancelSize;
    }

    @Override
    public void run() {
        PreloadEngine pe = VideoPreloadManagerAsync.getSession(async);
        // Negative priorities are clamped to zero: an index of -3 reaches tryPreload as 0, while 5
        // passes through as 5.
        pe.tryPreload(model, Math.max(priority, 0), owner, info);
        pe.preloadBatch(list, batchSize);
        pe.cancelBatch(list1, cancelSize);
    }
}
