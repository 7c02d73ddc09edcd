package com.ss.android.ugc.aweme.bullet.bridge.ad;

import app.feed.BaseBridgeMethod2;
import app.feed.BridgeRuntime;
import app.feed.MapListener;
import app.feed.MapReader;

import java.util.LinkedHashMap;

/**
 * Plain stand-in for the ad bridge method registerProgressObserver, which registers the page for the
 * download progress of the ad's app: no ad download runs in this build, so every call is answered
 * with a failure (code 0) and nothing is registered.
 */
public final class RegisterProgressObserverMethod extends BaseBridgeMethod2 {
    @Override
    public String getName() {
        return "registerProgressObserver";
    }

    @Override
    public void handle(MapReader params, MapListener callback, BridgeRuntime runtime) {
        BaseBridgeMethod2.sendResponse(callback, 0, "not supported", new LinkedHashMap<>());
    }
}
