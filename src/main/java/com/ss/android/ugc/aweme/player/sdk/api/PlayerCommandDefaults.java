package com.ss.android.ugc.aweme.player.sdk.api;

import app.feed.PlayerCallback2;

public final class PlayerCommandDefaults {
    /**
     * Default onAttach does nothing.
     */
    public static void $default$onAttach(PlayerCallback2 playerCallback2) {
    }
}
