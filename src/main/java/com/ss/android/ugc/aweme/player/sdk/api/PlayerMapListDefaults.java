/*
 * Default PlayerMapSource bodies: getMap returns null for any input map, and setMap ignores both
 * the map and the list.
 */
package com.ss.android.ugc.aweme.player.sdk.api;

import app.feed.PlayerMapSource;

import java.util.List;
import java.util.Map;

public final class PlayerMapListDefaults {
    public static Map $default$getMap(PlayerMapSource _this, Map map) {
        return null;
    }

    public static void $default$setMap(PlayerMapSource _this, Map map, List list) {
    }
}
