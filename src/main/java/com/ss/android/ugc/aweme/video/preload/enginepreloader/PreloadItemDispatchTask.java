/*
 * Built by PreloadItemInfoListener and posted to the main handler. It keeps the preloader, the
 * info and the item until it runs on that thread.
 */
package com.ss.android.ugc.aweme.video.preload.enginepreloader;

import common.ModelSource;
import common.PreloadItem;
import common.PreloadItemInfo;

import java.lang.ref.Reference;

/**
 * Handles preload item info on the main thread; for info type 9 it reads each registered
 * listener reference.
 */
public final class PreloadItemDispatchTask implements Runnable {

    public PreloadItemDispatchTask(final EnginePreloader preloader, final PreloadItemInfo info, final PreloadItem item) {
        this.preloader = preloader;
        this.info = info;
        this.item = item;
    }

    @Override
    public final void run() {
        EnginePreloader preloader = this.preloader;
        PreloadItemInfo info = this.info;
        // A null item throws NullPointerException here, before the info type is checked.
        boolean hasModelSource = this.item.source instanceof ModelSource;
        // For any info type other than 9, nothing happens after the source test.
        if (info.type == 9) {
            // The preloader's listenerRefs are iterated directly, each referent is fetched, and
            // the result is discarded.
            for (Reference weakReference : preloader.listenerRefs) {
                weakReference.get();
            }
        }
    }

    public final EnginePreloader preloader;
    public final PreloadItemInfo info;
    public final PreloadItem item;
}
