package callables;

import app.feed.EventTracker3;

import java.util.Collections;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Runs one body over two captured strings on an executor, chosen by index: 10 logs the event named
 * by first with second as its enter_from.
 */
public final class StringPairCallable implements Callable<Object> {
    public final String first;
    public final String second;
    public final int index;

    public StringPairCallable(String first, String second, int index) {
        this.first = first;
        this.second = second;
        this.index = index;
    }

    @Override
    public final Object call() {
        switch (index) {
            case 10:
                // A click on one field of the profile edit entry (for example "Bio").
                EventTracker3.logMap(first, Collections.singletonMap("enter_from", second));
                return Unit.INSTANCE;
            default:
                return null;
        }
    }
}
