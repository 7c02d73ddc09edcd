package app.feed;

/**
 * 管理请求状态: NO_REQUEST -> REQUEST_SENT -> REQUEST_SUCCEEDED / REQUEST_FAILED
 */
public final class RequestStateManager {
    public static volatile int state = DeeplinkRequestState.NO_REQUEST;

    /**
     * Complete a pending request.
     * @param success true for REQUEST_SUCCEEDED, false for REQUEST_FAILED
     * @return true if the state transitioned (was REQUEST_SENT), false otherwise
     */
    public static boolean completeRequest(boolean success) {
        // Only REQUEST_SENT moves; from any other state, nothing changes and the result is false.
        if (state == DeeplinkRequestState.REQUEST_SENT) {
            state = success ? DeeplinkRequestState.REQUEST_SUCCEEDED : DeeplinkRequestState.REQUEST_FAILED;
            return true;
        }
        return false;
    }

}
