/*
 * Kotlin no-argument callback that sends ACTION_DETACH to its fragment and returns Unit; the
 * fragment must implement FragmentActionReceiver, or the cast throws ClassCastException.
 */
package app.feed;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DetachActionCallback extends Lambda0 implements Function0 {
    public Fragment fragment;

    public DetachActionCallback(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        ((FragmentActionReceiver) this.fragment).onFragmentAction(FragmentAction.ACTION_DETACH);
        return Unit.INSTANCE;
    }
}
