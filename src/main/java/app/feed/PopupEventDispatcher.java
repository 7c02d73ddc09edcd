/*
 * Posts popup outcomes to the ThreadPools executor. A failure or a cancellation is posted as one
 * callable carrying the item and its exception or reason. A timed event first runs the given
 * function on the caller's thread.
 */
package app.feed;

import tasks.EventCallable;
import Y.ACallableS2S0200000_1;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PopupEventDispatcher
{
    public static void dispatchFail(final PopupItem popupItem, final PopupException ex) {
        TaskExecutor.call(new ACallableS2S0200000_1(popupItem, ex, 54), ThreadPools.getExecutor(), null);
    }
    
    public static void dispatchCancel(final PopupItem popupItem, final PopupDismissReason dismissReason2) {
        TaskExecutor.call(new ACallableS2S0200000_1(popupItem, dismissReason2, 53), ThreadPools.getExecutor(), null);
    }
    
    public static void dispatchTimed(final PopupItem popupItem, final PopupEvent popupEvent, final Function0<Unit> function0) {
        final long currentTimeMillis = System.currentTimeMillis();
        // The wall-clock time of this synchronous call is what EventCallable receives; for
        // example, a 12 ms call yields 12.
        function0.invoke();
        TaskExecutor.call(new EventCallable(popupItem, popupEvent, System.currentTimeMillis() - currentTimeMillis, 3), ThreadPools.getExecutor(), null);
    }
}
