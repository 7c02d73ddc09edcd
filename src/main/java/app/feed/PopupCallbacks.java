/*
 * Factory for PopupCallback instances: one shared NoOpSwitch, and a CallbackSwitch that wraps a
 * Kotlin function of a Boolean.
 */
package app.feed;

import kotlin.jvm.functions.Function1;

public final class PopupCallbacks {
    public static final PopupCallback noop = new NoOpSwitch();

    public static PopupCallback wrap(Function1<? super Boolean, ?> block) {
        return new CallbackSwitch(block);
    }
}
