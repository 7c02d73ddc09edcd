/*
 * Wraps the event parameters and their callback in one callable and submits it to TaskExecutor.
 */
package app.feed;

import Y.ACallableS2S0200000_1;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ThreadPoster {
    public static final void postWithCallback(EventParams eventParams, Function1<? super EventParams, Unit> callback) {
        TaskExecutor.execute(new ACallableS2S0200000_1(eventParams, callback, 86));
    }
}
