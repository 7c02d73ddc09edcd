/*
 * Removes its task from the registry's pendingTasks once the task completes, keeping completed
 * tasks out of later cancelPending sweeps.
 */
package app.feed;

public final class RegistryRemovalListener implements OnCompleteListener {
    public final PendingResultRegistry registry;
    public final TaskCompletionSource pendingTask;

    public RegistryRemovalListener(PendingResultRegistry api, TaskCompletionSource completionSource) {
        this.registry = api;
        this.pendingTask = completionSource;
    }

    @Override
    public final void onComplete(Task task) {
        this.registry.pendingTasks.remove(this.pendingTask);
    }
}
