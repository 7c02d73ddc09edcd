/*
 * Answers "x.getLocalMafData" by wrapping the parameters and callback in a ViewModelLazyFactory
 * task and submitting it asynchronously to the shared thread pool, so the reply comes from that
 * task; the method declares IO threading.
 */
package app.feed;

public final class GetLocalMafDataMethod extends BaseBridgeMethod2 {
    public final String methodName = "x.getLocalMafData";

    @Override
    public final void handle(MapReader params, MapListener callback, BridgeRuntime x) {
        ViewModelLazyFactory result = new ViewModelLazyFactory(params, callback, 6);
        FunctionTaskExecutors.submitAsync(ThreadPools.getExecutor(), result);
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
