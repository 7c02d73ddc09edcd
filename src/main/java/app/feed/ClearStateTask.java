/*
 * Shared task continuation that ignores the finished task, calls UnloginDiggSync.startSync, and
 * returns Unit so the chain continues.
 */
package app.feed;

import kotlin.Unit;

public final class ClearStateTask<TTaskResult, TContinuationResult> implements TaskContinuation {
    public static final ClearStateTask INSTANCE = new ClearStateTask<>();

    @Override
    public final Object then(TaskExecutor task) {
        UnloginDiggSync.startSync();
        return Unit.INSTANCE;
    }
}
