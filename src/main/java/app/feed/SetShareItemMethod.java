package app.feed;

import java.util.LinkedHashMap;

/**
 * Bridge method x.setShareItem, which would set the share items of a page for its share panel: the page share-item store that x.appendShareItem and x.clearShareItem use is not in this build, so every call is answered with a failure (code 0) and the share panel keeps its default items.
 */
public final class SetShareItemMethod extends BaseBridgeMethod2 {
    @Override
    public String getName() {
        return "x.setShareItem";
    }

    @Override
    public void handle(MapReader params, MapListener callback, BridgeRuntime runtime) {
        BaseBridgeMethod2.sendResponse(callback, 0, "not supported", new LinkedHashMap<>());
    }
}
