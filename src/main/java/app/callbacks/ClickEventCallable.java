package app.callbacks;

import app.feed.EventTracker3;

import java.util.HashMap;
import java.util.concurrent.Callable;

import kotlin.Unit;

/** Merged callable over one event name: index picks the body. */
public final class ClickEventCallable implements Callable<Object> {
    public final String event;
    public final int index;

    public ClickEventCallable(String event, int index) {
        this.event = event;
        this.index = index;
    }

    @Override
    public final Object call() {
        switch (this.index) {
            case 21:
                // A click on the own profile's edit button, logged with no extra params.
                EventTracker3.logMap(this.event, new HashMap<>());
                return Unit.INSTANCE;
            default:
                return null;
        }
    }
}
