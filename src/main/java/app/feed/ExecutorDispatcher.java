/*
 * Coroutine dispatcher and delay source backed by a plain Executor. Tasks go straight to the
 * executor. When it rejects one, the coroutine's job is cancelled with a CancellationException and
 * the task is handed to the default dispatcher so it still runs. Delays and timeouts use the
 * executor as a scheduler only when it is a ScheduledExecutorService; otherwise, or when
 * scheduling is rejected, they fall back to the default delay. Two instances are equal exactly
 * when they wrap the same executor object.
 */
package app.feed;

import java.lang.reflect.Method;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.ExceptionsKt;
import kotlinx.coroutines.JobKt;
import kotlin.coroutines.CoroutineContext;

public final class ExecutorDispatcher extends CoroutineDispatcherBase implements DelayedExecutor {
    public final Executor executor;

    @Override
    public final boolean equals(Object obj) {
        // Executors are compared by reference, and hashCode uses the identity hash so that equal
        // dispatchers hash alike.
        return (obj instanceof ExecutorDispatcher) && ((ExecutorDispatcher) obj).executor == this.executor;
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(this.executor);
    }

    @Override
    public final String toString() {
        return this.executor.toString();
    }

    @Override
    public final void close() {
        Executor executor2 = this.executor;
        // Only an ExecutorService can be shut down; any other executor is left untouched.
        if (!(executor2 instanceof ExecutorService)) {
            executor2 = null;
        }
        ExecutorService executorService = (ExecutorService) executor2;
        if (executorService != null) {
            executorService.shutdown();
        }
    }

    public static void cancelOnRejection(CoroutineContext coroutineContext, RejectedExecutionException rejectedExecutionException) {
        JobKt.cancel(coroutineContext, ExceptionsKt.CancellationException("The task was rejected", rejectedExecutionException));
    }

    @Override
    public final void dispatch(CoroutineContext coroutineContext, Runnable runnable) {
        try {
            this.executor.execute(runnable);
        } catch (RejectedExecutionException e) {
            // Cancelling first means the rerouted task runs against a cancelled job, so the
            // coroutine goes down its cancellation path instead of never running.
            cancelOnRejection(coroutineContext, e);
            DefaultDispatcher.instance.dispatch(coroutineContext, runnable);
        }
    }

    @Override
    public final TimeoutHandle invokeOnTimeout(long j, Runnable runnable, CoroutineContext coroutineContext) {
        Executor executor2 = this.executor;
        if (!(executor2 instanceof ScheduledExecutorService)) {
            executor2 = null;
        }
        ScheduledExecutorService scheduledExecutorService = (ScheduledExecutorService) executor2;
        // The delay j is in milliseconds. A null future means either there is no scheduler or the
        // schedule was rejected; in the rejected case the context's job is already cancelled
        // before the fallback is used.
        ScheduledFuture future = scheduledExecutorService != null ? scheduleOrCancel(scheduledExecutorService, runnable, coroutineContext, j) : null;
        if (future != null) {
            return new FutureHandle(future);
        }
        return DefaultDelay.instance.invokeOnTimeout(j, runnable, coroutineContext);
    }

    public static ScheduledFuture<?> scheduleOrCancel(ScheduledExecutorService scheduledExecutorService, Runnable runnable, CoroutineContext coroutineContext, long j) {
        try {
            return scheduledExecutorService.schedule(runnable, j, TimeUnit.MILLISECONDS);
        } catch (RejectedExecutionException e) {
            cancelOnRejection(coroutineContext, e);
            return null;
        }
    }

    @Override
    public final void scheduleResumeAfterDelay(long j, CancellableContinuation<? super Unit> continuation) {
        Executor executor2 = this.executor;
        if (!(executor2 instanceof ScheduledExecutorService)) {
            executor2 = null;
        }
        ScheduledExecutorService scheduledExecutorService = (ScheduledExecutorService) executor2;
        ScheduledFuture future = scheduledExecutorService != null ? scheduleOrCancel(scheduledExecutorService, new ResumeTask(this, continuation), continuation.getContext(), j) : null;
        if (future != null) {
            // Registers the scheduled future with the continuation so that cancelling the
            // continuation can dispose of it.
            continuation.invokeOnCancellation(new FutureDisposable(future));
        } else {
            DefaultDelay.instance.scheduleResumeAfterDelay(j, continuation);
        }
    }

    public ExecutorDispatcher(Executor executor2) {
        this.executor = executor2;
        // When the executor is a ScheduledThreadPoolExecutor, the method held in
        // RemoveOnCancelMethod, if any, is invoked on it with TRUE. Any throwable from this is
        // ignored, so construction still succeeds.
        try {
            if (executor2 instanceof ScheduledThreadPoolExecutor) {
                ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = (ScheduledThreadPoolExecutor) executor2;
                if (scheduledThreadPoolExecutor != null) {
                    Method method = RemoveOnCancelMethod.method;
                    if (method != null) {
                        method.invoke(scheduledThreadPoolExecutor, new Object[]{Boolean.TRUE});
                    }
                }
            }
        } catch (Throwable unused) {
        }
    }
}
