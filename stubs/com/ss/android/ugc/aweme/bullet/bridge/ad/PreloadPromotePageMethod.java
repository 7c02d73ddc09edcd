package com.ss.android.ugc.aweme.bullet.bridge.ad;

import app.feed.BaseBridgeMethod2;
import app.feed.BridgeRuntime;
import app.feed.MapListener;
import app.feed.MapReader;

import java.util.LinkedHashMap;

/**
 * Plain stand-in for the bridge method preloadPromotePage, which asks the container engine to load
 * the video promotion page ahead of time: that engine's view preloader is not in this build (see
 * PreloadCache), so nothing is preloaded and every call is answered with a failure (code 0); the
 * page is then opened without a preloaded view.
 */
public final class PreloadPromotePageMethod extends BaseBridgeMethod2 {
    @Override
    public void handle(MapReader params, MapListener callback, BridgeRuntime scope) {
        BaseBridgeMethod2.sendResponse(callback, 0, "not supported", new LinkedHashMap<>());
    }

    @Override
    public String getName() {
        return "preloadPromotePage";
    }
}
