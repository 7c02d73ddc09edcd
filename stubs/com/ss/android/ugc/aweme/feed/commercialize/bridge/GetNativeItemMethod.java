package com.ss.android.ugc.aweme.feed.commercialize.bridge;

import app.feed.BaseBridgeMethod2;
import app.feed.BridgeRuntime;
import app.feed.MapListener;
import app.feed.MapReader;

import java.util.LinkedHashMap;

/**
 * Plain stand-in for the ad bridge method getNativeItem, which hands the page the native ad item it is shown for: the ad item data is not in this build, so every call is answered with a failure (code 0).
 */
public final class GetNativeItemMethod extends BaseBridgeMethod2 {
    @Override
    public String getName() {
        return "getNativeItem";
    }

    @Override
    public void handle(MapReader params, MapListener callback, BridgeRuntime runtime) {
        BaseBridgeMethod2.sendResponse(callback, 0, "not supported", new LinkedHashMap<>());
    }
}
