package app.feed;

import java.util.LinkedHashMap;

/**
 * Bridge method x.setTopPage, which would mark the calling page as the top page of its container stack: nothing in this build reads such a mark, so every call is answered with a failure (code 0).
 */
public final class SetTopPageMethod extends BaseBridgeMethod2 {
    @Override
    public String getName() {
        return "x.setTopPage";
    }

    @Override
    public void handle(MapReader params, MapListener callback, BridgeRuntime runtime) {
        BaseBridgeMethod2.sendResponse(callback, 0, "not supported", new LinkedHashMap<>());
    }
}
