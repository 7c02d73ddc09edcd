package app.feed;

/** Stands for a failed result in place of the value, carrying its cause. */
public final class ResultFailure {
    public final Throwable exception;

    public ResultFailure(Throwable exception) {
        this.exception = exception;
    }
}
