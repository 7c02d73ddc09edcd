package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A handler a suspension runs with the cause when it is cancelled. Subclasses do their work in
 * handle.
 */
public abstract class CancelHandler implements Function1<Throwable, Unit> {
    public abstract void handle(Throwable cause);

    @Override
    public Unit invoke(Throwable cause) {
        handle(cause);
        return Unit.INSTANCE;
    }
}
