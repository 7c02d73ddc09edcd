package app.feed;

/**
 * What a PermissionFlowResultCallback receives: whether the flow it waited for succeeded.
 */
public final class ResultData {
    public final boolean success;

    public ResultData(boolean success) {
        this.success = success;
    }
}
