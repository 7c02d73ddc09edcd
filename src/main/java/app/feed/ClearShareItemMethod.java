/*
 * Bridge method that drops every share state kept for one page key from EventBusPoster's three
 * shared maps and replies with an empty map.
 */
package app.feed;

import java.util.LinkedHashMap;

public final class ClearShareItemMethod extends BaseBridgeMethod2 {
    @Override
    public final void handle(MapReader bridgeParams, MapListener sendResultCallback, BridgeRuntime bridgeRuntime) {
        // An absent pageKey becomes the empty string, so only entries stored under that key are
        // removed.
        String pageKey = ParamUtils.getString(bridgeParams, "pageKey", "");
        EventBusPoster.pageStates.remove(pageKey);
        EventBusPoster.listItems.remove(pageKey);
        EventBusPoster.pageCaches.remove(pageKey);
        sendResult(sendResultCallback, new LinkedHashMap(), "");
    }

    @Override
    public final String getName() {
        return "x.clearShareItem";
    }

    @Override
    public final ThreadType getThreadType() {
        return ThreadType.MAIN;
    }
}
