package com.ss.android.ugc.aweme.bullet.xbridge;

import app.feed.BaseBridgeMethod2;
import app.feed.BridgeRuntime;
import app.feed.HybridContainer;
import app.feed.MapListener;
import app.feed.MapReader;

import java.util.LinkedHashMap;

import org.json.JSONObject;

/**
 * Plain stand-in for the openRechargePanel bridge method, the live coin recharge panel of an
 * outside billing service that is not in this build: no panel opens and every call is answered
 * as not paid (code 0). Events for the page still go to its container.
 */
public final class XOpenLiveRechargeMethod extends BaseBridgeMethod2 {
    @Override
    public String getName() {
        return "openRechargePanel";
    }

    @Override
    public void handle(MapReader params, MapListener listener, BridgeRuntime runtime) {
        BaseBridgeMethod2.sendResponse(listener, 0, "not supported", new LinkedHashMap<>());
    }

    /** Sends the event to the page that called this method, when it is still there. */
    public final void sendEvent(String event, JSONObject data) {
        HybridContainer container = getService(HybridContainer.class);
        if (container != null) {
            container.sendEvent(event, data);
        }
    }
}
