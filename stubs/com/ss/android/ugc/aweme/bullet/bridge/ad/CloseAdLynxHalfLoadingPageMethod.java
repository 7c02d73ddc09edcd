package com.ss.android.ugc.aweme.bullet.bridge.ad;

import app.feed.BaseBridgeMethod2;
import app.feed.BridgeRuntime;
import app.feed.MapListener;
import app.feed.MapReader;

import java.util.LinkedHashMap;

/**
 * Plain stand-in for the ad bridge method closeAdLynxHalfLoadingPage, which closes the ad's
 * half-screen Lynx loading page: that page is not in this build, so every call is answered with a
 * failure (code 0).
 */
public final class CloseAdLynxHalfLoadingPageMethod extends BaseBridgeMethod2 {
    @Override
    public String getName() {
        return "closeAdLynxHalfLoadingPage";
    }

    @Override
    public void handle(MapReader params, MapListener callback, BridgeRuntime runtime) {
        BaseBridgeMethod2.sendResponse(callback, 0, "not supported", new LinkedHashMap<>());
    }
}
