/*
 * Supplies static default bodies for Player callbacks, each taking the player as _this. Most of
 * them do nothing. isLocked reports false, onRelease forwards to the player's own release, and
 * execCommand runs the task and returns its value. getStateName turns state codes 0 through 7 into
 * names.
 */
package com.ss.android.ugc.aweme.player.sdk.api;

import app.feed.MessageTask;
import app.feed.Player;
import app.feed.PlayInfo;
import app.feed.ProfileMarker;
import app.feed.ProfileTagMarker;
import app.feed.PlayerSource;
import app.feed.PlayerCommandTask;

import android.os.Bundle;

import org.json.JSONObject;

public final class PlayerControllerDefaults {
    public static void $default$onBufferState(Player _this, int i) {
    }

    public static Object $default$execCommand(Player _this, PlayerCommandTask result3) {
        StringBuilder sb = new StringBuilder();
        sb.append(_this);
        sb.append(" has not override execCommand");
        // The default result is the task's own get() value, so a player that does not override
        // execCommand still yields what the task produces; a null task throws here.
        return result3.get();
    }

    public static void $default$onEvent(Player _this, int i, Bundle bundle) {
    }

    public static void $default$onJsonEvent(Player _this, int i, JSONObject jSONObject) {
    }

    public static void $default$onProfileMarker(Player _this, ProfileMarker profileMarker) {
    }

    public static void $default$onProfileTagMarker(Player _this, ProfileTagMarker profileTagMarker) {
    }

    public static void $default$onPlayInfo(Player _this, PlayInfo playInfo) {
    }

    public static void $default$onMessage(Player _this, MessageTask messageTask) {
    }

    public static void $default$onPlayerSource(Player _this, PlayerSource playerSource) {
    }

    public static void $default$onExtras(Player _this, Bundle bundle) {
    }

    public static void $default$onToggle(Player _this, boolean z, Bundle bundle) {
    }

    public static void $default$setLooping(Player _this, boolean z) {
    }

    public static void $default$onPlayState(Player _this, int i) {
    }

    /**
     * A player counts as unlocked unless it overrides this.
     */
    public static boolean $default$isLocked(Player _this) {
        return false;
    }

    public static void $default$onRelease(Player _this) {
        // onRelease only calls _this.release(), so overriding release alone changes what both do.
        _this.release();
    }

    /**
     * Example: getStateName(5) returns "Pause"; any code outside 0 to 7, such as -1 or 8, returns
     * "Unknown".
     */
    public static String getStateName(int i) {
        switch (i) {
            case 0:
                return "Reset";
            case 1:
                return "Prepare";
            case 2:
                return "Prepared";
            case 3:
                return "Start";
            case 4:
                return "Resume";
            case 5:
                return "Pause";
            case 6:
                return "Stop";
            case 7:
                return "Release";
            default:
                return "Unknown";
        }
    }
}
