/*
 * Callback that reads the fragment from its owning RemoveTransactionCallback and sends it
 * ACTION_REMOVE_AFTER_ANIM. The owner posts it only when the fragment is a
 * TransitionActionListener, which the cast requires.
 */
package app.feed;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RemoveAfterAnimCallback extends LambdaBase implements Function0 {
    public RemoveTransactionCallback owner;

    public RemoveAfterAnimCallback(RemoveTransactionCallback owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        Fragment fragment = this.owner.fragment;
        ((TransitionActionListener)fragment).onAction(TransitionActionType.ACTION_REMOVE_AFTER_ANIM);
        return Unit.INSTANCE;
    }
}
