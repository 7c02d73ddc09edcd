package com.ss.android.ugc.aweme.feed.commercialize.bridge;

import app.feed.BaseBridgeMethod2;
import app.feed.BridgeRuntime;
import app.feed.MapListener;
import app.feed.MapReader;

import java.util.LinkedHashMap;

/**
 * Plain stand-in for the ad bridge method sendAdLog, which sends an ad event log: ad logging is not in this build, so every call is answered with a failure (code 0) and nothing is logged.
 */
public final class SendAdLogMethod extends BaseBridgeMethod2 {
    @Override
    public String getName() {
        return "sendAdLog";
    }

    @Override
    public void handle(MapReader params, MapListener callback, BridgeRuntime runtime) {
        BaseBridgeMethod2.sendResponse(callback, 0, "not supported", new LinkedHashMap<>());
    }
}
