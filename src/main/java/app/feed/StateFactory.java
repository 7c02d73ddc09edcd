/*
 * Function0 with no captured state that returns a new RiggerTransaction every time it is invoked.
 */
package app.feed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class StateFactory extends Lambda implements Function0 {
    public StateFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        RiggerTransaction transaction = new RiggerTransaction();
        return transaction;
    }
}
