package com.ss.android.ugc.aweme.bullet.xbridge;

import app.feed.AccessLevelId;
import app.feed.BaseBridgeMethod2;
import app.feed.BridgeRuntime;
import app.feed.MapListener;
import app.feed.MapReader;
import app.feed.ShowToastMethod3;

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
        ShowToastMethod3 toast = new ShowToastMethod3();
        toast.handleEvent(bridgeHost);
        toast.handle(params, listener, runtime);
    }
}
