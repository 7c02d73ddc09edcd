/*
 * Immutable pair of a lifecycle event and a callback, with equality and hashing both taken over
 * the same two-field array.
 */
package app.feed;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TransitionAction {
    public final FragmentLifecycleEvent trigger;
    public final Function0<Unit> callback;

    public TransitionAction(FragmentLifecycleEvent trigger, Function0<Unit> callback) {
        this.trigger = trigger;
        this.callback = callback;
    }

    private Object[] asArray() {
        return new Object[]{trigger, callback};
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TransitionAction)) {
            return false;
        }
        // Compares the same two fields that hashCode hashes, which keeps equals and hashCode
        // consistent.
        return FormatUtils.arrayEquals(((TransitionAction) other).asArray(), asArray());
    }

    @Override
    public final int hashCode() {
        // Objects.hash depends on order, so the trigger is hashed first and the callback second.
        return Objects.hash(asArray());
    }

    @Override
    public final String toString() {
        return FormatUtils.format("RiggerTransitionAction$TransitionAction:%s,%s", asArray());
    }
}
