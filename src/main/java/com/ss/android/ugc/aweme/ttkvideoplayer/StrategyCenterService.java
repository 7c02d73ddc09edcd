/*
 * Implements SimKitController by storing the SimKit config in a global holder and posting a task
 * to the single-thread strategy dispatcher. It hands out one SceneRegistry as its player manager.
 */
package com.ss.android.ugc.aweme.ttkvideoplayer;

import app.feed.EmptyConfigHolder;
import app.feed.SceneRegistry;
import app.feed.SimKitController;
import app.feed.StrategySingleThreadDispatcher;
import app.feed.ValueFactory;

import Y.ARunnableS0S0000000_1;

import com.ss.android.ugc.aweme.simkit.ISimKitConfig;

public class StrategyCenterService implements SimKitController {
    public final ValueFactory playerManager = new SceneRegistry();

    @Override
    public final void setConfig(final ISimKitConfig config) {
        // The config is stored before the task is posted.
        EmptyConfigHolder.emptyConfig.simKitConfig = config;

        StrategySingleThreadDispatcher.INS.post(new ARunnableS0S0000000_1(14));
    }

    @Override
    public final ValueFactory getPlayerManager() {
        return playerManager;
    }
}
