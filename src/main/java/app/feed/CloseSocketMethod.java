/*
 * Bridge method registered as x.closeSocket that passes its params, callback and runtime to a
 * runnable executed off the main thread, with an ExposeCallbackHandler built on the same callback.
 */
package app.feed;

import Y.ARunnableS1S0300000_1;

public final class CloseSocketMethod extends BaseBridgeMethod2 {
    @Override
    public final void handle(MapReader bridgeParams, MapListener sendResultCallback, BridgeRuntime bridgeRuntime) {
        OffMainThreadRunner.runOrPost(new ARunnableS1S0300000_1(bridgeParams, sendResultCallback, bridgeRuntime, 1), new ExposeCallbackHandler(sendResultCallback, 50));
    }

    @Override
    public final String getName() {
        return "x.closeSocket";
    }

    @Override
    public final ThreadType getThreadType() {
        return ThreadType.IO;
    }
}
