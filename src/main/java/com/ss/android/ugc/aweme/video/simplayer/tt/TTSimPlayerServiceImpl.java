/*
 * Implements the sim-player service by delegating to helpers: the checker comes from
 * PlayerConfigFactory, player requests are built with a proxy flag, completion listeners go to
 * VideoEngineLogger, and a debug switch is passed on.
 */
package com.ss.android.ugc.aweme.video.simplayer.tt;

import app.feed.Checker;
import app.feed.Completable;
import app.feed.VideoEngineLogger;
import app.feed.PlayerConfigFactory;
import app.feed.PlayerRequest;
import app.feed.PlayerRequestBuilder;
import app.feed.PlayerRequestBuilderImpl;

import com.ss.android.ugc.aweme.video.simplayer.ISimPlayerService;
import com.ss.ttvideoengine.stats.t;

public class TTSimPlayerServiceImpl implements ISimPlayerService {

    @Override
    public final Checker getChecker() {
        return PlayerConfigFactory.createChecker();
    }

    @Override
    public final PlayerRequest createPlayer(boolean useProxy) {
        PlayerRequestBuilder builder = new PlayerRequestBuilderImpl();
        builder.useProxy = useProxy;
        return builder.build();
    }

    @Override
    public final void setPlayerListener(Completable listener) {
        // The callback is stored in a static field, so each call replaces the listener installed
        // by the previous one.
        VideoEngineLogger.callback = new SimPlayerCompletionCallback(listener);
    }

    @Override
    public final void setDebugEnabled(int debug) {
        // Only 1 maps to 1; any other value, such as 2 or -1, passes 0.
        t.L(debug != 1 ? 0 : 1);
    }
}
