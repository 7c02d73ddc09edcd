package com.ss.android.ugc.aweme.bullet.xbridge;

import app.feed.BaseBridgeMethod2;
import app.feed.BridgeRuntime;
import app.feed.MapListener;
import app.feed.MapReader;

import java.util.LinkedHashMap;

/**
 * Bridge method x.getUserSettings, which would hand the page the user's account settings: those settings are fetched from a server this build does not reach, so every call is answered with a failure (code 0).
 */
public final class XGetUserSettingMethod extends BaseBridgeMethod2 {
    @Override
    public String getName() {
        return "x.getUserSettings";
    }

    @Override
    public void handle(MapReader params, MapListener callback, BridgeRuntime runtime) {
        BaseBridgeMethod2.sendResponse(callback, 0, "not supported", new LinkedHashMap<>());
    }
}
