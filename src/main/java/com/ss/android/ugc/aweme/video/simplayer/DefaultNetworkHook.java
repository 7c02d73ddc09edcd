package com.ss.android.ugc.aweme.video.simplayer;

import app.feed.ProfileStateMarker;

/**
 * The network hook a sim player's engine starts with; like NoOpNetworkHook it declares no
 * members and only satisfies the ProfileStateMarker type.
 */
public final class DefaultNetworkHook implements ProfileStateMarker {
    public static final DefaultNetworkHook INSTANCE = new DefaultNetworkHook();

    private DefaultNetworkHook() {
    }
}
