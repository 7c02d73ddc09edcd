package com.ss.android.ugc.aweme.bullet.xbridge;

import app.feed.AccessLevelId;
import app.feed.BaseBridgeMethod2;
import app.feed.BridgeRuntime;
import app.feed.MapListener;
import app.feed.MapReader;
import app.feed.HybridShowToastMethod;

/**
 * The "showToast" bridge method: shows the toast as x.showToast does, under the older name, with
 * the page's services handed on.
 */
public final class ShowToastMethod extends BaseBridgeMethod2 {
    @Override
    public String getName() {
        return "showToast";
    }

    @Override
    public int getId() {
        return AccessLevelId.PROTECT;
    }

    @Override
    public void handle(MapReader params, MapListener listener, BridgeRuntime runtime) {
        HybridShowToastMethod toast = new HybridShowToastMethod();
        toast.handleEvent(bridgeHost);
        toast.handle(params, listener, runtime);
    }
}
