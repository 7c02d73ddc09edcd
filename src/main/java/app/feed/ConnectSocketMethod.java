/*
 * Bridge method registered as x.connectSocket; it differs from x.closeSocket only in the runnable
 * variant and the handler code it passes.
 */
package app.feed;

import Y.ARunnableS1S0300000_1;

public final class ConnectSocketMethod extends BaseBridgeMethod2 {
    @Override
    public final void handle(MapReader bridgeParams, MapListener sendResultCallback, BridgeRuntime bridgeRuntime) {
        OffMainThreadRunner.runOrPost(new ARunnableS1S0300000_1(bridgeParams, sendResultCallback, bridgeRuntime, 2), new ExposeCallbackHandler(sendResultCallback, 51));
    }

    @Override
    public final String getName() {
        return "x.connectSocket";
    }

    @Override
    public final ThreadType getThreadType() {
        return ThreadType.IO;
    }
}
