/*
 * Holds a default onPreparedReady body for OnPlayerPreparedListener that does nothing.
 */
package com.ss.android.ugc.aweme.player.sdk.api;

public final class OnPlayerPreparedListenerDefaults {
    public static void $default$onPreparedReady(OnPlayerPreparedListener _this, String str) {
    }
}
