/*
 * Copies the config source's backup map for the play key into a new map on each call() and returns
 * it.
 */
package com.ss.android.ugc.aweme.video.simplayer;

import app.feed.SimPlayerFeedType;
import app.feed.PlayerConfigSource;

import java.util.HashMap;
import java.util.concurrent.Callable;

public final class ExtraMapCallable implements Callable {
    public final SimPlayerFeedType feedType;
    public final PlayerConfigSource configSource;
    public final String playKey;

    public ExtraMapCallable(SimPlayerFeedType feedType, PlayerConfigSource configSource, String playKey) {
        this.feedType = feedType;
        this.configSource = configSource;
        this.playKey = playKey;
    }

    @Override
    public final Object call() {
        HashMap extraParams = new HashMap();

        // With no config source, or with a backup that is null or empty, the caller gets an empty
        // map rather than null.
        if (configSource != null) {
            HashMap<String, Object> backup = configSource.getBackupMap(playKey);
            if (backup != null && !backup.isEmpty()) {
                extraParams.putAll(backup);
            }
        }
        return extraParams;
    }


}
