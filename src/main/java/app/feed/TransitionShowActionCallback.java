/*
 * Callback posted by applyOperation that sends ACTION_SHOW to a fragment. The cast holds only
 * because the caller checks that the fragment is a TransitionActionListener.
 */
package app.feed;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TransitionShowActionCallback extends LambdaBase implements Function0 {
    public Fragment fragment;

    public TransitionShowActionCallback(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        ((TransitionActionListener)this.fragment).onAction(TransitionActionType.ACTION_SHOW);
        return Unit.INSTANCE;
    }
}
