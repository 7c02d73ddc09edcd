/*
 * The default getMap for NetworkClient returns null whatever key is passed.
 */
package com.ss.android.ugc.aweme.player.sdk.api;

import app.feed.NetworkClient;

import java.util.Map;

public final class PlayerMapDefaults {
    public static Map $default$getMap(NetworkClient networkClient, String str) {
        return null;
    }
}
