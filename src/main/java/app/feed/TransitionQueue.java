/*
 * Base class collecting TransitionAction entries in insertion order; addAction appends each pair
 * of lifecycle event and callback, duplicates included.
 */
package app.feed;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class TransitionQueue {
    public final void addAction(FragmentLifecycleEvent event, Function0<Unit> callback) {
        this.actions.add(new TransitionAction(event, callback));
    }

    public final ArrayList<TransitionAction> actions = new ArrayList<>();
}
