package com.ss.android.ugc.aweme.bullet.bridge.ad;

import app.feed.BaseBridgeMethod2;
import app.feed.BridgeRuntime;
import app.feed.MapListener;
import app.feed.MapReader;

import java.util.LinkedHashMap;

/**
 * Plain stand-in for the ad bridge method initPipoV2, which sets up an outside ad SDK component
 * for the page: that SDK is not in this build, so every call is answered with a failure (code 0)
 * and the page goes on without it.
 */
public final class InitPipoV2Method extends BaseBridgeMethod2 {
    @Override
    public void handle(MapReader params, MapListener callback, BridgeRuntime scope) {
        BaseBridgeMethod2.sendResponse(callback, 0, "not supported", new LinkedHashMap<>());
    }

    @Override
    public String getName() {
        return "initPipoV2";
    }
}
