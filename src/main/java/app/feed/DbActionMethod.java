/*
 * Bridge method that passes the callback and params to a runnable executed off the main thread,
 * with an ExposeCallbackHandler on the same callback; it declares the IO thread.
 */
package app.feed;

import Y.ARunnableS0S0200000_1;

public final class DbActionMethod extends BaseBridgeMethod2 {
    public final String methodName = "x.dbAction";

    @Override
    public final void handle(MapReader bridgeParams, MapListener sendResultCallback, BridgeRuntime bridgeRuntime) {
        OffMainThreadRunner.runOrPost(new ARunnableS0S0200000_1(sendResultCallback, bridgeParams, 9), new ExposeCallbackHandler(sendResultCallback, 53));
    }

    @Override
    public final String getName() {
        return this.methodName;
    }

    @Override
    public final ThreadType getThreadType() {
        return ThreadType.IO;
    }
}
