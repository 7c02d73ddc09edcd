package app.feed;

/** A TaskResultSource whose holder settles its task with a result or an exception. */
public class SettableTask<TResult> extends TaskResultSource<TResult> {
    public void setException(Exception error) {
        setError(error);
    }
}
