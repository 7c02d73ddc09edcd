/*
 * Cancellation handler that forwards the cause to the wrapped function at most once; later or
 * concurrent calls are dropped.
 */
package app.feed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InvokeOnceHandler extends CancelHandler {
    /**
     * The updater finds _invoked by name and requires a volatile int, so renaming that field or
     * changing its type breaks class initialisation.
     */
    public static final AtomicIntegerFieldUpdater INVOKED_UPDATER = AtomicIntegerFieldUpdater.newUpdater(InvokeOnceHandler.class, "_invoked");
    public volatile int _invoked = 0;
    public final Function1<Throwable, Unit> handler;

    @Override
    public final Unit invoke(Throwable obj) {
        handle((Throwable) obj);
        return Unit.INSTANCE;
    }

    public InvokeOnceHandler(Function1<? super Throwable, Unit> function1) {
        this.handler = (Function1<Throwable, Unit>) function1;
    }

    @Override
    public final void handle(Throwable th) {
        if (INVOKED_UPDATER.compareAndSet(this, 0, 1)) {
            this.handler.invoke(th);
        }
    }
}
