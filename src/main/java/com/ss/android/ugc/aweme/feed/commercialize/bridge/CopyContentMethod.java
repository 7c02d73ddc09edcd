package com.ss.android.ugc.aweme.feed.commercialize.bridge;

import app.feed.BaseBridgeMethod2;
import app.feed.BridgeRuntime;
import app.feed.CopyTextMethod;
import app.feed.MapListener;
import app.feed.MapReader;

/**
 * The "copyContent" bridge method: copies the text to the clipboard as x.copy does, under the
 * older name.
 */
public final class CopyContentMethod extends BaseBridgeMethod2 {
    @Override
    public String getName() {
        return "copyContent";
    }

    @Override
    public void handle(MapReader params, MapListener listener, BridgeRuntime runtime) {
        new CopyTextMethod().handle(params, listener, runtime);
    }
}
