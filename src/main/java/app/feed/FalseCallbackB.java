/*
 * A two-argument check that returns false for any listener and host.
 * FragmentListenerRegistry.dispatchFragmentBoolean(Fragment) uses it, so that call walks all
 * listeners and returns false.
 */
package app.feed;

import kotlin.jvm.functions.Function2;

/** Returns false for dispatch check */
public final class FalseCallbackB extends LambdaBase implements Function2<FragmentLifecycleListener, PopupHost, Boolean> {
    public FalseCallbackB() {
        super(2);
    }

    @Override
    public Boolean invoke(FragmentLifecycleListener listener, PopupHost host) {
        return false;
    }
}
