/*
 * Loading this class runs a static block that creates a lazy value in synchronized mode from an
 * indexed table entry.
 */
package com.ss.android.ugc.aweme.video.simplayer.tt;

import app.feed.LazyFactory;
import app.feed.LazyMode;
import app.feed.IndexedLazyValueTable;

public final class PlayerStrategyCenterChannel {
    static {
        LazyFactory.lazyWithMode(LazyMode.SYNCHRONIZED, IndexedLazyValueTable.get$arr$(190));
    }
}
