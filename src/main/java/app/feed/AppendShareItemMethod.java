/*
 * Bridge method that reads container, page and type keys and hands them, with the raw params and
 * the result callback, to EventBusPoster through a MainThreadInvoker.
 */
package app.feed;

public final class AppendShareItemMethod extends BaseBridgeMethod2 {
    public final String methodName = "x.appendShareItem";

    @Override
    public final void handle(MapReader bridgeParams, MapListener sendResultCallback, BridgeRuntime bridgeRuntime) {
        String containerId = ParamUtils.getString(bridgeParams, "containerId", "");
        String pageKey = ParamUtils.getString(bridgeParams, "pageKey", "");
        String type = ParamUtils.getString(bridgeParams, "type", "");
        // handle sends no result itself; the callback travels with the invoker.
        EventBusPoster.appendShareItem(new MainThreadInvoker(bridgeParams, pageKey, type, containerId, sendResultCallback));
    }

    @Override
    public final String getName() {
        return this.methodName;
    }
}
