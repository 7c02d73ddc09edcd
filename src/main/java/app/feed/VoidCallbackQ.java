package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Void callback that does nothing for fragment lifecycle */
public final class VoidCallbackQ extends LambdaBase implements Function2<FragmentLifecycleListener, PopupHost, Unit> {
    public VoidCallbackQ() {
        super(2);
    }

    @Override
    public Unit invoke(FragmentLifecycleListener listener, PopupHost host) {
        // Default for one-argument dispatchFragment; the PopupHost check still runs before it.
        return Unit.INSTANCE;
    }
}
