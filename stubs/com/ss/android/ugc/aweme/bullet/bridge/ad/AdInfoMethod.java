package com.ss.android.ugc.aweme.bullet.bridge.ad;

import app.feed.BaseBridgeMethod2;
import app.feed.BridgeRuntime;
import app.feed.MapListener;
import app.feed.MapReader;

import java.util.LinkedHashMap;

/**
 * Plain stand-in for the ad bridge method adInfo, which hands the page the data of the ad it was opened from: no ad
 * data reaches a bridge call in this build, so every call is answered with a failure (code 0).
 */
public final class AdInfoMethod extends BaseBridgeMethod2 {
    @Override
    public String getName() {
        return "adInfo";
    }

    @Override
    public void handle(MapReader params, MapListener callback, BridgeRuntime runtime) {
        BaseBridgeMethod2.sendResponse(callback, 0, "not supported", new LinkedHashMap<>());
    }
}
