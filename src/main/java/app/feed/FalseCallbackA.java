/*
 * A two-argument check that returns false for any listener and host.
 * FragmentListenerRegistry.hasHandledFragment uses it, so that check visits every listener and
 * never stops early.
 */
package app.feed;

import kotlin.jvm.functions.Function2;

/** Returns false for fragment handling check */
public final class FalseCallbackA extends LambdaBase implements Function2<FragmentLifecycleListener, PopupHost, Boolean> {
    public FalseCallbackA() {
        super(2);
    }

    @Override
    public Boolean invoke(FragmentLifecycleListener handler, PopupHost host) {
        return false;
    }
}
