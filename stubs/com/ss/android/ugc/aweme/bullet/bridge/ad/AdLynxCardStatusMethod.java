package com.ss.android.ugc.aweme.bullet.bridge.ad;

import app.feed.BaseBridgeMethod2;
import app.feed.BridgeRuntime;
import app.feed.MapListener;
import app.feed.MapReader;

import java.util.LinkedHashMap;

/**
 * Plain stand-in for the ad bridge method adLynxCardStatus, which reports the state of the feed ad's Lynx
 * card: no path from a bridge call to the feed's ad card is in this build, so every call is answered
 * with a failure (code 0).
 */
public final class AdLynxCardStatusMethod extends BaseBridgeMethod2 {
    @Override
    public String getName() {
        return "adLynxCardStatus";
    }

    @Override
    public void handle(MapReader params, MapListener callback, BridgeRuntime runtime) {
        BaseBridgeMethod2.sendResponse(callback, 0, "not supported", new LinkedHashMap<>());
    }
}
