/*
 * Deferred single-model preload that preloadWithInfo parks while the manager is not enabled. When
 * it runs, either during isReady's drain or straight from queueOrRun, it checks the model again.
 * Only if the model is preloadable does it post a DeferredPreloadTask with the same nine arguments
 * to the manager's handler thread. A model that fails the check is dropped with no callback and no
 * error.
 */
package com.ss.android.ugc.aweme.video.preload;

import app.feed.OwnedHolder;
import app.feed.PreloadKeyInfo;
import feed.PreloadValidator;
import app.feed.VideoModel;

import java.util.List;

public final class DeferredCheckedPreloadTask implements Runnable {
    public final VideoPreloadManagerAsync async;
    public final VideoModel model;
    public final int priority;
    public final OwnedHolder owner;
    public final PreloadKeyInfo info;
    public final List list;
    public final int batchSize;
    public final List list1;
    public final int cancelSize;

    public DeferredCheckedPreloadTask(final VideoPreloadManagerAsync async, final VideoModel model, final int priority, final OwnedHolder owner, final PreloadKeyInfo info, final List list, final int batchSize, final List list1, final int cancelSize) {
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
        // Validation happens here, at run time, because the parked path in preloadWithInfo queues
        // the task without checking the model first.
        if (PreloadValidator.isPreloadable(model)) {
            VideoPreloadManagerAsync.postToHandler(async, new DeferredPreloadTask(async, model, priority, owner, info, list, batchSize, list1, cancelSize));
        }
    }
}
