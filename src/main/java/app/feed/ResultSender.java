package app.feed;

/** Sends an async method's answer to the call it belongs to. */
public final class ResultSender {
    public final JsMessageRouter router;
    public final JsMessage message;

    public ResultSender(JsMessageRouter router, JsMessage message) {
        this.router = router;
        this.message = message;
    }

    public void send(String json) {
        router.hostInfo.reply(message, json);
    }
}
