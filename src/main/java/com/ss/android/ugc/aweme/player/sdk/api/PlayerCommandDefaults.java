/*
 * Holds an empty default onAttach body that ignores the given callback.
 */
package com.ss.android.ugc.aweme.player.sdk.api;

import app.feed.TTPlayerEventCallback;

public final class PlayerCommandDefaults {
    public static void $default$onAttach(TTPlayerEventCallback playerCallback2) {
    }
}
