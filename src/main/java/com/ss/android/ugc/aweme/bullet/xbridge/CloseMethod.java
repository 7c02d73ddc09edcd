package com.ss.android.ugc.aweme.bullet.xbridge;

import app.feed.AccessLevelId;
import app.feed.BaseBridgeMethod2;
import app.feed.BridgeRuntime;
import app.feed.CloseContainerMethodImpl;
import app.feed.MapListener;
import app.feed.MapReader;

/**
 * The "close" bridge method: closes the container as x.close does, under the older name, with the
 * page's services handed on.
 */
public final class CloseMethod extends BaseBridgeMethod2 {
    @Override
    public String getName() {
        return "close";
    }

    @Override
    public int getId() {
        return AccessLevelId.PROTECT;
    }

    @Override
    public void handle(MapReader params, MapListener listener, BridgeRuntime runtime) {
        CloseContainerMethodImpl close = new CloseContainerMethodImpl();
        close.handleEvent(bridgeHost);
        close.handle(params, listener, runtime);
    }
}
