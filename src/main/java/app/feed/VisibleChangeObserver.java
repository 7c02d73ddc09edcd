/*
 * Observer that queues VisibleNoOpTask on TaskExecutor each time it receives true; false is
 * ignored.
 */
package app.feed;

public final class VisibleChangeObserver<T> implements ChangeObserver {
    public static final VisibleChangeObserver INSTANCE = new VisibleChangeObserver<>();

    @Override
    public final void onChanged(Object value) {
        if ((Boolean) value) {
            TaskExecutor.execute(VisibleNoOpTask.INSTANCE);
        }
    }
}
