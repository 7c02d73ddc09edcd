package app.feed;

/**
 * Logout 回调接口
 */
public interface LogoutCallback {
    /**
     * Takes no result or error; completion is the only outcome.
     */
    void onComplete();
}
