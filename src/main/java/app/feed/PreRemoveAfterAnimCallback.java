/*
 * Callback that sends ACTION_PRE_REMOVE_AFTER_ANIM to a fragment. The cast requires the fragment
 * to be a TransitionActionListener, which executeTransaction checks before posting it.
 */
package app.feed;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PreRemoveAfterAnimCallback extends LambdaBase implements Function0 {
    public Fragment fragment;

    public PreRemoveAfterAnimCallback(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        ((TransitionActionListener)this.fragment).onAction(TransitionActionType.ACTION_PRE_REMOVE_AFTER_ANIM);
        return Unit.INSTANCE;
    }
}
