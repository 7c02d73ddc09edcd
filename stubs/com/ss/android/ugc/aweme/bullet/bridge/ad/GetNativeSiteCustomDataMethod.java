package com.ss.android.ugc.aweme.bullet.bridge.ad;

import app.feed.BaseBridgeMethod2;
import app.feed.BridgeRuntime;
import app.feed.MapListener;
import app.feed.MapReader;

import java.util.LinkedHashMap;

/**
 * Plain stand-in for the ad bridge method getNativeSiteCustomData, which hands an ad landing site
 * the custom data the ad carries: no ad data reaches a bridge call in this build, so every call is
 * answered with a failure (code 0).
 */
public final class GetNativeSiteCustomDataMethod extends BaseBridgeMethod2 {
    @Override
    public String getName() {
        return "getNativeSiteCustomData";
    }

    @Override
    public void handle(MapReader params, MapListener callback, BridgeRuntime runtime) {
        BaseBridgeMethod2.sendResponse(callback, 0, "not supported", new LinkedHashMap<>());
    }
}
