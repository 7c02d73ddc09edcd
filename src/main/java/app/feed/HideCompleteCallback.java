/*
 * Completes a hide once its animation has ended or been skipped. The shared done flag ensures only
 * the first invocation acts. That first invocation always resets the from-attach marker. When
 * enableCommitted is true, it also records last visibility as false, hides the view unless the
 * hide is translucent, and marks child fragments invisible while the fragment is still added.
 * Unless the fragment came from an attach or is translucent, it then dispatches onStop and posts
 * the actions bound to ON_FRAGMENT_STOPPED.
 */
package app.feed;

import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Ref.BooleanRef;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HideCompleteCallback extends LambdaBase implements Function2 {
    public TransactionLifecycleExecutor executor;
    public BooleanRef done;
    public Fragment fragment;
    public FragmentOperation op;
    public boolean fromAttach;
    public boolean translucent;

    public HideCompleteCallback(TransactionLifecycleExecutor executor, BooleanRef done, Fragment fragment, FragmentOperation op, boolean fromAttach,
                                boolean translucent) {
        super(2);
        this.executor = executor;
        this.done = done;
        this.fragment = fragment;
        this.op = op;
        this.fromAttach = fromAttach;
        this.translucent = translucent;
    }

    @Override
    public final Object invoke(Object hasAnimArg, Object enableCommittedArg) {
        boolean hasAnim = (Boolean) hasAnimArg;
        boolean enableCommitted = (Boolean) enableCommittedArg;
        Bundle arguments;
        // The flag is set before any work, so a second call, such as a late end listener, does
        // nothing.
        if (!this.done.element) {
            this.done.element = true;
            arguments = FragmentRiggerKt.safeArguments(this.fragment);
            if (arguments != null) {
                arguments.putBoolean("rigger:transaction.fragment.from_attache", false);
            }

            LoggerHolder.logger.info("RiggerTransactionLifecycleExecution", "complete hide transition, Op:" + this.op + ". hasAnim: " + hasAnim + ", enableCommitted: " + enableCommitted + ", fromAttach: " + this.fromAttach);
            // In this package, enableCommitted is false only when an end listener finds the
            // active-animation record already removed. In that case the hide's visible effects and
            // onStop are skipped.
            if (enableCommitted) {
                FragmentManager childManager;
                // A translucent hide comes from hideFragmentKeepVisible. It leaves the view's
                // visibility untouched and, further down, suppresses onStop.
                if (!this.translucent) {
                    View fragmentView = this.fragment.getView();
                    if (fragmentView != null) {
                        fragmentView.setVisibility(View.GONE);
                    }
                }

                arguments = FragmentRiggerKt.safeArguments(this.fragment);
                if (arguments != null) {
                    arguments.putBoolean("rigger:transaction.fragment.last_visibility", false);
                }

                if (this.fragment.isAdded() && this.fragment.getHost() != null) {
                    childManager = FragmentRiggerKt.getChildFragmentManagerSafe(this.fragment);
                    if (childManager != null) {
                        this.executor.setChildFragmentsVisible(childManager, false, this.translucent);
                    }
                }

                if (!this.fromAttach && !this.translucent) {
                    FragmentRiggerKt.dispatchOnStop(this.fragment, false);
                    TransactionLifecycleExecutor.dispatchLifecycleEvent(this.fragment, FragmentLifecycleEvent.ON_FRAGMENT_STOPPED, this.op);
                }
            }
        }

        return Unit.INSTANCE;
    }
}
