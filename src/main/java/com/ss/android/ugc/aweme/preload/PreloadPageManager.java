/*
 * Holds a lazily created preload cache and a static PopupTicker reference. The nested lifecycle
 * observer ignores every event except destroy. On destroy it detaches itself and clears the static
 * ticker, so nothing keeps the ticker alive after its owner is gone.
 */
package com.ss.android.ugc.aweme.preload;

import app.feed.LazyFactory;
import app.feed.LazyFactoryValue;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import app.feed.PopupTicker;
import app.feed.IndexedLazyValueTable;

public final class PreloadPageManager {
    public static final LazyFactoryValue preloadCache = LazyFactory.create(IndexedLazyValueTable.get(10));
    public static PopupTicker observer;

    public static final class LifecycleObserver implements DefaultLifecycleObserver {
        @Override
        public void onCreate(LifecycleOwner lifecycleOwner) {
        }

        @Override
        public void onStart(LifecycleOwner lifecycleOwner) {
        }

        @Override
        public void onResume(LifecycleOwner lifecycleOwner) {
        }

        @Override
        public void onPause(LifecycleOwner lifecycleOwner) {
        }

        @Override
        public void onStop(LifecycleOwner lifecycleOwner) {
        }

        @Override
        public final void onDestroy(LifecycleOwner lifecycleOwner) {
            // The observer unregisters itself first, so the lifecycle stops calling it. It then
            // drops the shared ticker, which any later code must set again before using it.
            lifecycleOwner.getLifecycle().removeObserver(this);
            observer = null;
        }
    }
}
