/*
 * Default ConfigHolder bodies: getJson returns null for every key, and setMap and setJson discard
 * what they get, so a caller must handle null reads.
 */
package com.ss.android.ugc.aweme.player.sdk.api;

import app.feed.ConfigHolder;

import java.util.Map;

import org.json.JSONObject;

public final class PlayerJsonDefaults {
    public static JSONObject $default$getJson(ConfigHolder configHolder, String str) {
        return null;
    }

    public static void $default$setMap(ConfigHolder _this, String str, Map map) {
    }

    public static void $default$setJson(ConfigHolder _this, String str, JSONObject jSONObject) {
    }
}
