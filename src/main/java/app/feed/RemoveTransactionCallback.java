/*
 * Finishes removing a fragment after its exit animation. The shared done flag ensures only the
 * first call acts. That call hides the view, clears the user-visible hint, marks child fragments
 * invisible, and dispatches onStop plus the actions bound to ON_FRAGMENT_STOPPED. It may also
 * dispatch pre-destroy. It then has the host remove the fragment by tag and call resumeAll.
 * Listener fragments are finally told ACTION_REMOVE_AFTER_ANIM through a post to their view.
 */
package app.feed;

import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Ref.BooleanRef;
import android.view.View;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RemoveTransactionCallback extends LambdaBase implements Function0 {
    public TransactionLifecycleExecutor executor;
    public BooleanRef done;
    public final Fragment fragment;
    public FragmentOperation op;
    public FragmentManager fragmentManager;
    public String tag;

    public RemoveTransactionCallback(TransactionLifecycleExecutor executor, BooleanRef done, Fragment fragment, FragmentOperation op, FragmentManager fragmentManager, String tag) {
        super(0);
        this.executor = executor;
        this.done = done;
        this.fragment = fragment;
        this.op = op;
        this.fragmentManager = fragmentManager;
        this.tag = tag;
    }

    @Override
    public final Object invoke() {
        // The flag is set before any work, so a repeated invocation returns without effect.
        if (!this.done.element) {
            this.done.element = true;
            View fragmentView = this.fragment.getView();
            if (fragmentView != null) {
                fragmentView.setVisibility(View.GONE);
            }

            this.fragment.setUserVisibleHint(false);
            FragmentManager childManager = FragmentRiggerKt.getChildFragmentManagerSafe(this.fragment);
            if (childManager != null) {
                this.executor.setChildFragmentsVisible(childManager, false, false);
            }

            FragmentRiggerKt.dispatchOnStop(this.fragment, true);
            TransactionLifecycleExecutor.dispatchLifecycleEvent(this.fragment, FragmentLifecycleEvent.ON_FRAGMENT_STOPPED, this.op);
            ABTestManager.getInstance();
            // Pre-destroy dispatch depends on a boolean read from ABTestManager.
            if (ABTestManager.getBoolean(true, "rigger_fix_lifecycle_destroy", true)) {
                FragmentRiggerKt.dispatchOnPreDestroy(this.fragment);
            }

            // onStop and the stopped actions are dispatched before the host removal, while the
            // fragment is still in the manager.
            this.executor.host.applyOptions(this.fragmentManager, 0, 0, false);
            this.executor.host.remove(this.fragmentManager, this.tag);
            this.executor.host.resumeAll();
            if (this.fragment instanceof TransitionActionListener) {
                TransactionExecutor.postToView(this.fragment, new RemoveAfterAnimCallback(this));
            }
        }

        return Unit.INSTANCE;
    }
}
