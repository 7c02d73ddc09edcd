/*
 * Holds a static hook that takes a player request and a profile marker; its body is empty, so
 * calling it has no effect.
 */
package com.ss.android.ugc.aweme.video.simplayer;

import app.feed.PlayerRequest;
import app.feed.ProfileMarker;

public final class ListenerDefaults {
    public static void applyDefault(PlayerRequest playerRequest, ProfileMarker profileMarker) {
    }
}
