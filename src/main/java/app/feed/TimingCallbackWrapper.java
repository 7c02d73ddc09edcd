package app.feed;

/**
 * The listener XRequestMethod hands its XBridgeRequestTask: it keeps the bridge call's start time on
 * the response (where the task has not set one) and passes the response to the page's callback,
 * as a success when the request succeeded and as a result with its code otherwise.
 */
public final class TimingCallbackWrapper implements BridgeRequestResponseListener {
    public final RequestParams params;
    public final long startTime;
    public final Chain callback;

    public TimingCallbackWrapper(RequestParams params, long startTime, Chain callback) {
        this.params = params;
        this.startTime = startTime;
        this.callback = callback;
    }

    @Override
    public final void onEvent(JsEvent event) {
        if (event.getTiming().startTime == 0) {
            event.getTiming().startTime = this.startTime;
        }
        if (event.success) {
            this.callback.onSuccess(event, "");
        } else {
            this.callback.onResult(event.code, "", event);
        }
    }
}
