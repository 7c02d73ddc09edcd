package app.feed;

/** Sender handed to a provider-made method for the call it is running. */
public final class AsyncResultSender {
    public final JsMessageRouter router;
    public final JsMessage message;
    public final StatefulMethod method;

    public AsyncResultSender(JsMessageRouter router, JsMessage message, StatefulMethod method) {
        this.router = router;
        this.message = message;
        this.method = method;
    }
}
