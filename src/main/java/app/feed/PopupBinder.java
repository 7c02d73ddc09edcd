/*
 * Subscribes a function to a source's popup events by wrapping it in a ScopedFunctionHandler.
 */
package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PopupBinder
{
    public static final void observe(final FunctionEventSource functionEventSource, final Function1<? super PopupEvent, Unit> function1) {
        functionEventSource.subscribe(new ScopedFunctionHandler(function1));
    }
}
