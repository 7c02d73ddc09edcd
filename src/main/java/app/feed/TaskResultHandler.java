package app.feed;

/**
 * Ends IMServiceImpl.openUserChat's background task on the UI thread: the opening needs no
 * result, so the outcome of the task is taken and dropped there.
 */
public final class TaskResultHandler implements TaskContinuation<Object, Object> {
    public static final TaskResultHandler INSTANCE = new TaskResultHandler();

    @Override
    public Object then(TaskExecutor<Object> task) {
        return null;
    }
}
