/*
 * Runs a Function1 callback on the executor chosen by a ThreadType. MAIN, BACKGROUND, APP_LOG, IO
 * and SINGLE_THREAD each wrap the callback in an ACallableS4S0100000_1 and hand it to the matching
 * executor. LYNX_JS and any other type invoke it at once on the calling thread with false.
 */
package app.feed;

import Y.ACallableS4S0100000_1;

import java.util.concurrent.ExecutorService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ThreadDispatcher {
    public static void dispatchToThread(ThreadType type, Function1<? super Boolean, Unit> runnable) {
        if (type == ThreadType.MAIN) {
            TaskExecutor.call(new ACallableS4S0100000_1(runnable, 92), TaskExecutor.MAIN_EXECUTOR, null);
        } else if (type == ThreadType.LYNX_JS) {
            runnable.invoke(false);
        } else if (type == ThreadType.BACKGROUND) {
            TaskExecutor.callInBackground(new ACallableS4S0100000_1(runnable, 93));
        } else if (type == ThreadType.APP_LOG) {
            TaskExecutor.call(new ACallableS4S0100000_1(runnable, 94), AppLogEventTracker.getExecutor(), null);
        } else if (type == ThreadType.IO) {
            TaskExecutor.call(new ACallableS4S0100000_1(runnable, 95), ThreadPools.getIoExecutor(), null);
        } else if (type == ThreadType.SINGLE_THREAD) {
            // Prefers the executor from a SingleThreadExecutorProvider service, and uses
            // TaskExecutor.BACKGROUND_EXECUTOR when the service or its executor is missing.
            ExecutorService executor = null;
            SingleThreadExecutorProvider delegate = NoProxyServiceLoader.get(SingleThreadExecutorProvider.class);
            if (delegate != null) {
                executor = delegate.getExecutor();
            }
            if (executor == null) {
                executor = TaskExecutor.BACKGROUND_EXECUTOR;
            }
            TaskExecutor.call(new ACallableS4S0100000_1(runnable, 96), executor, null);
        } else {
            runnable.invoke(false);
        }
    }
}
