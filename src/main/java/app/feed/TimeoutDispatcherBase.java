/*
 * Abstract delayed executor that by default hands timeouts to the default delay; the byte
 * constructor argument is ignored.
 */
package app.feed;

import kotlin.coroutines.CoroutineContext;

public abstract class TimeoutDispatcherBase extends TimeoutBase implements DelayedExecutor {
    public TimeoutDispatcherBase(byte b) {
    }

    @Override
    public TimeoutHandle invokeOnTimeout(long j, Runnable runnable, CoroutineContext coroutineContext) {
        return DefaultDelay.instance.invokeOnTimeout(j, runnable, coroutineContext);
    }
}
