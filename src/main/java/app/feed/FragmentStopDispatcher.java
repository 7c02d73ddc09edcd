/*
 * A per-listener function for fragment dispatch loops: it calls onShow on the listener it is given
 * and ignores the host.
 */
package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Calls onShow on a fragment lifecycle listener */
public final class FragmentStopDispatcher extends LambdaBase implements Function2<FragmentLifecycleListener, PopupHost, Unit> {
    public FragmentStopDispatcher() {
        super(2);
    }

    @Override
    public Unit invoke(FragmentLifecycleListener listener, PopupHost host) {
        // This body is the same as FragmentResumeDispatcher's.
        listener.onShow();
        return Unit.INSTANCE;
    }
}
