package app.feed;

/**
 * What a ResultCallback2 receives: whether the flow it waited for succeeded.
 */
public final class ResultData {
    public final boolean success;

    public ResultData(boolean success) {
        this.success = success;
    }
}
