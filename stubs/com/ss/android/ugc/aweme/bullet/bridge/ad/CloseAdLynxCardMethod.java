package com.ss.android.ugc.aweme.bullet.bridge.ad;

import app.feed.BaseBridgeMethod2;
import app.feed.BridgeRuntime;
import app.feed.MapListener;
import app.feed.MapReader;

import java.util.LinkedHashMap;

/**
 * Plain stand-in for the ad bridge method closeAdLynxCard, which closes the feed ad's Lynx card: no
 * path from a bridge call to the feed's ad card is in this build, so every call is answered with a
 * failure (code 0) and the card stays as it is.
 */
public final class CloseAdLynxCardMethod extends BaseBridgeMethod2 {
    @Override
    public String getName() {
        return "closeAdLynxCard";
    }

    @Override
    public void handle(MapReader params, MapListener callback, BridgeRuntime runtime) {
        BaseBridgeMethod2.sendResponse(callback, 0, "not supported", new LinkedHashMap<>());
    }
}
