package com.ss.android.ugc.aweme.simkit;

import app.feed.PlayItem;
import app.feed.SimListConfigBuilder;
import app.feed.SimListHandle;

/** The player kit's lists: each feed page gets its own list over its player. */
public final class SimKitProvider {
    private static final SimKitProvider INSTANCE = new SimKitProvider();
    private final ListFactory listFactory = new ListFactory();

    public static SimKitProvider get() {
        return INSTANCE;
    }

    public ListFactory getListFactory() {
        return listFactory;
    }

    /** Makes the list of one page. */
    public static final class ListFactory {
        public SimListHandle<PlayItem> create(SimListConfigBuilder config) {
            return new SimListHandle<>(config);
        }
    }
}
