package app.feed;

/**
 * Hands a task's outcome on to a callback, chosen by index: 18 takes the result of copying a
 * cached local video to the duet path, calling onStart when the copy succeeded and onStop when
 * it failed or the task did not complete.
 */
public final class ForwardingContinuation implements TaskContinuation<Object, Object> {
    public final PlayerLifecycleCallback callback;
    public final int index;

    public ForwardingContinuation(PlayerLifecycleCallback callback, int index) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    public Object then(TaskExecutor<Object> task) {
        switch (index) {
            case 18:
                if (!task.isFaulted() && !task.isCancelled() && Boolean.TRUE.equals(task.getResult())) {
                    callback.onStart();
                } else {
                    callback.onStop();
                }
                return null;
            default:
                throw new IllegalStateException("unknown index " + index);
        }
    }
}
