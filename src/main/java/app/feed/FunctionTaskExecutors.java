/*
 * Bridges Kotlin functions to TaskExecutor. submitAsync wraps a function in a callable and runs it
 * on the given executor service. awaitResult blocks until the task finishes and then returns its
 * result.
 */
package app.feed;

import Y.ACallableS4S0100000_1;

import java.util.concurrent.ExecutorService;

import kotlin.jvm.functions.Function0;

public final class FunctionTaskExecutors {
    public static final <R> TaskExecutor<R> submitAsync(ExecutorService executorService, Function0<? extends R> function0) {
        return TaskExecutor.submit(new ACallableS4S0100000_1(function0, 0), executorService, null);
    }

    public static final <T> T awaitResult(TaskExecutor<T> taskExecutor) {
        try {
            taskExecutor.waitForCompletion();
        } catch (InterruptedException e) {
            // An interruption while waiting is rethrown unchecked, wrapped in a RuntimeException.
            throw new RuntimeException(e);
        }
        return taskExecutor.getResult();
    }
}
