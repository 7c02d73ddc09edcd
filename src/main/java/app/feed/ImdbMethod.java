/*
 * Answers x.imdb on the IO thread by handing the callback and params to a background runnable,
 * with a callback wrapper as the second argument to BackgroundTasks.run. handle itself sends
 * nothing.
 */
package app.feed;

import Y.ARunnableS0S0200000_1;

public final class ImdbMethod extends BaseBridgeMethod2 {
    public final String name = "x.imdb";

    @Override
    public ThreadType getThreadType() {
        return ThreadType.IO;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public void handle(MapReader bridgeParams, MapListener resultCallback, BridgeRuntime bridgeScope) {
        BackgroundTasks.run(new ARunnableS0S0200000_1(resultCallback, bridgeParams, 13), new CallbackFunction(resultCallback, 58));
    }
}
