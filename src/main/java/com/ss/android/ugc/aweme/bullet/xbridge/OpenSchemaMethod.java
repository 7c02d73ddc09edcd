package com.ss.android.ugc.aweme.bullet.xbridge;

import app.feed.AccessLevelId;
import app.feed.BaseBridgeMethod2;
import app.feed.BridgeRuntime;
import app.feed.MapListener;
import app.feed.MapReader;
import app.feed.OpenUrlMethod;

/**
 * The "openSchema" bridge method: opens a schema as x.open does, under the older name, with the
 * page's services handed on.
 */
public final class OpenSchemaMethod extends BaseBridgeMethod2 {
    @Override
    public String getName() {
        return "openSchema";
    }

    @Override
    public int getId() {
        return AccessLevelId.PROTECT;
    }

    @Override
    public void handle(MapReader params, MapListener listener, BridgeRuntime runtime) {
        OpenUrlMethod open = new OpenUrlMethod();
        open.handleEvent(bridgeHost);
        open.handle(params, listener, runtime);
    }
}
