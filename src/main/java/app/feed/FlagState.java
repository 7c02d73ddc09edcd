/*
 * Holds one ready flag that starts false; the constructor's byte argument is unused.
 */
package app.feed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class FlagState {

    public FlagState(byte b) {
        this.ready = new AtomicBoolean(false);
    }

    public AtomicBoolean ready;
}
