package com.ss.android.ugc.aweme.player.sdk.api;

/** Hears that a player has prepared the source of the given id. */
public interface OnPlayerPreparedListener {
    default void onPreparedReady(String sourceId) {
        OnPlayerPreparedListenerDefaults.$default$onPreparedReady(this, sourceId);
    }
}
