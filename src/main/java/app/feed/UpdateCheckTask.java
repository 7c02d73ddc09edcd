package app.feed;

public final class UpdateCheckTask extends DelayedTask3 {

    public static final UpdateCheckTask INSTANCE = new UpdateCheckTask();

    public UpdateCheckTask() {
        // Passes a zero delay, because schedule is overridden and submits the work directly.
        super(6, 0L);
    }

    @Override
    public final void schedule() {
        // The check is submitted to the executor only while the shared handler has no pending
        // message 0.
        if (!DelayedTask3.handler.hasMessages(0)) {
            ConstantArrayLookup checkUpdateRunnable = ConstantArrayLookup.getByIndex(583);
            TaskExecutors2.submitAsync(ExecutorProvider.getExecutor(), checkUpdateRunnable);
        }
    }
}
