package app.feed;

/**
 * PermissionFlowResultCallback - Receives a result
 */
public interface PermissionFlowResultCallback {
    /**
     * Single abstract method, so a lambda can implement it.
     */
    void onResult(ResultData result);
}
