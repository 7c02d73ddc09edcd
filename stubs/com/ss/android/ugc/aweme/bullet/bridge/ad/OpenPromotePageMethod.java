package com.ss.android.ugc.aweme.bullet.bridge.ad;

import app.feed.BaseBridgeMethod2;
import app.feed.BridgeRuntime;
import app.feed.MapListener;
import app.feed.MapReader;

import java.util.LinkedHashMap;

/**
 * Plain stand-in for the ad bridge method openPromotePage, which opens the video promotion page (the one preloadPromotePage would load ahead): that page is not in this build, so every call is answered with a failure (code 0) and nothing is opened.
 */
public final class OpenPromotePageMethod extends BaseBridgeMethod2 {
    @Override
    public String getName() {
        return "openPromotePage";
    }

    @Override
    public void handle(MapReader params, MapListener callback, BridgeRuntime runtime) {
        BaseBridgeMethod2.sendResponse(callback, 0, "not supported", new LinkedHashMap<>());
    }
}
