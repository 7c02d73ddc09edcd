package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Callback for fragment pause events (no-op implementation)
 */
public final class FragmentPauseDispatcher extends LambdaBase implements Function2<FragmentLifecycleListener, PopupHost, Unit> {
    /**
     * dispatchFragmentPause passes this, so listeners are iterated but none of their methods run.
     */
    public FragmentPauseDispatcher() {
        super(2);
    }

    @Override
    public Unit invoke(FragmentLifecycleListener listener, PopupHost host) {
        // No-op for fragment pause event
        return Unit.INSTANCE;
    }
}
