package com.ss.android.ugc.aweme.bullet.xbridge;

import app.feed.BaseBridgeMethod2;
import app.feed.BridgeRuntime;
import app.feed.MapListener;
import app.feed.MapReader;

import java.util.LinkedHashMap;

/**
 * The "fileSelection" bridge method, which would let the page pick a file: the picker it relies on (x.chooseMedia) is not in this build, so every call is answered with a failure (code 0) and no file is chosen.
 */
public final class FileSelectionMethod extends BaseBridgeMethod2 {
    @Override
    public String getName() {
        return "fileSelection";
    }

    @Override
    public void handle(MapReader params, MapListener callback, BridgeRuntime runtime) {
        BaseBridgeMethod2.sendResponse(callback, 0, "not supported", new LinkedHashMap<>());
    }
}
