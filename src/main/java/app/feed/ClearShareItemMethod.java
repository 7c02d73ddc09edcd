package app.feed;

import java.util.LinkedHashMap;

public final class ClearShareItemMethod extends BaseBridgeMethod2 {
    @Override
    public final void handle(BridgeParams bridgeParams, MapListener sendResultCallback, BridgeRuntime bridgeRuntime) {
        String pageKey = ParamUtils.getString(bridgeParams, "pageKey", "");
        FeedStateStore.pageStates.remove(pageKey);
        FeedStateStore.listItems.remove(pageKey);
        FeedStateStore.pageCaches.remove(pageKey);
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
