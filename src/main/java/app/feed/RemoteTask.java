package app.feed;

/**
 * One call to a remote Play service. L makes the call; a failure fails the task source given at
 * construction.
 */
public abstract class RemoteTask implements Runnable {
    public final TaskResultSource source;

    public RemoteTask(TaskResultSource source) {
        this.source = source;
    }

    public abstract void L();

    /** Fails the task source with the exception, when there is one. */
    public void L(Exception exception) {
        if (source != null) {
            source.trySetException(exception);
        }
    }

    @Override
    public final void run() {
        try {
            L();
        } catch (Exception e) {
            L(e);
        }
    }
}
