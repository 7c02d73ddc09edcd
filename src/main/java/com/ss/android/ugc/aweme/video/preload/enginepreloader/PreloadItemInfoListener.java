/*
 * Engine-side callback for one preload item. When the engine reports item info, this listener
 * moves the handling onto the main thread by posting a PreloadItemDispatchTask bound to the same
 * preloader and item it was built with.
 */
package com.ss.android.ugc.aweme.video.preload.enginepreloader;

import app.feed.PlayerKitAppContext;
import common.PreloadItem;
import common.PreloadItemCallback;
import common.PreloadItemInfo;

/**
 * Forwards non-null preload item info to the main handler as a {@link PreloadItemDispatchTask}.
 */
public final class PreloadItemInfoListener implements PreloadItemCallback {

    public PreloadItemInfoListener(final EnginePreloader preloader, final PreloadItem item) {
        this.preloader = preloader;
        this.item = item;
    }

    @Override
    public final void preloadItemInfo(final PreloadItemInfo data) {
        EnginePreloader preloader = this.preloader;
        PreloadItem item = this.item;
        // Null info is dropped here, so the posted task can read info.type without checking for
        // null.
        if (data != null) {
            PlayerKitAppContext.mainHandler.post(new PreloadItemDispatchTask(preloader, data, item));
        }
    
    }

    public final EnginePreloader preloader;
    public final PreloadItem item;
}
