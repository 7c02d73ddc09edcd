/*
 * Delayed task built with 6 and no delay, whose schedule submits a looked-up job to an executor
 * right away.
 */
package app.feed;

public final class UpdateCheckTask extends PushDelayedTask {

    public static final UpdateCheckTask INSTANCE = new UpdateCheckTask();

    public UpdateCheckTask() {
        super(6, 0L);
    }

    @Override
    public final void schedule() {
        // Skipped while the shared handler still holds a message with what 0.
        if (!PushDelayedTask.handler.hasMessages(0)) {
            ConstantArrayLookup checkUpdateRunnable = ConstantArrayLookup.getByIndex(583);
            FunctionTaskExecutors.submitAsync(ExecutorProvider.getExecutor(), checkUpdateRunnable);
        }
    }
}
