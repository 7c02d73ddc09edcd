package app.feed;

import kotlin.jvm.functions.Function1;

/** Wraps a plain cancellation lambda as a CancelHandler. */
public final class InvokeOnCancel extends CancelHandler {
    public final Function1<Throwable, ?> handler;

    public InvokeOnCancel(Function1<Throwable, ?> handler) {
        this.handler = handler;
    }

    @Override
    public void handle(Throwable cause) {
        handler.invoke(cause);
    }
}
