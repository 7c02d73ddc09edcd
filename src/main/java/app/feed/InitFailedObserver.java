/*
 * A single shared, stateless listener that logs a warning tagged with RecordFragment's tag,
 * together with whatever value it is notified with.
 */
package app.feed;

public final class InitFailedObserver<T> implements ChangeListener {
    public static final InitFailedObserver instance = new InitFailedObserver<>();

    @Override
    public final void onChanged(Object obj) {
        CreativeToolLog.warn(RecordFragment.TAG + ", recorder init failed, result: " + obj);
    }
}
