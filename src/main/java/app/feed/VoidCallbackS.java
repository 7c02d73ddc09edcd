package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Void callback that does nothing for fragment lifecycle */
public final class VoidCallbackS extends LambdaBase implements Function2<FragmentLifecycleListener, PopupHost, Unit> {
    public VoidCallbackS() {
        super(2);
    }

    @Override
    public Unit invoke(FragmentLifecycleListener listener, PopupHost host) {
        // Used by dispatchFragmentStop, so a stop dispatch calls no listener method.
        return Unit.INSTANCE;
    }
}
