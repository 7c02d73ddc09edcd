package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Calls onShow on a fragment lifecycle listener */
public final class FragmentResumeDispatcher extends LambdaBase implements Function2<FragmentLifecycleListener, PopupHost, Unit> {
    public FragmentResumeDispatcher() {
        super(2);
    }

    @Override
    public Unit invoke(FragmentLifecycleListener listener, PopupHost host) {
        // dispatchFragmentResume passes this class, so a resume reaches listeners as onShow.
        listener.onShow();
        return Unit.INSTANCE;
    }
}
