package app.feed;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Plain stand-in for the outside event log's touch-point request start event (sent just before the
 * touch points are requested): its name appears nowhere in the tree, so nothing is logged.
 */
public final class RequestStartEvent implements Callable<Object> {
    public static final RequestStartEvent INSTANCE = new RequestStartEvent();

    @Override
    public final Object call() {
        return Unit.INSTANCE;
    }
}
