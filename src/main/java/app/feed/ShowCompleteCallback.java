/*
 * Completes a show after its enter animation ends or is skipped. The first invocation, tracked by
 * the shared done flag, logs the outcome. Unless the fragment came from an attach, it also
 * dispatches onResume and posts the actions bound to ON_FRAGMENT_RESUMED.
 */
package app.feed;

import kotlin.jvm.internal.Ref.BooleanRef;
import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShowCompleteCallback extends LambdaBase implements Function2 {
    public BooleanRef done;
    public FragmentOperation op;
    public boolean fromAttach;
    public Fragment fragment;

    public ShowCompleteCallback(BooleanRef done, FragmentOperation op, boolean fromAttach, Fragment fragment) {
        super(2);
        this.done = done;
        this.op = op;
        this.fromAttach = fromAttach;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object hasAnimArg, Object enableCommittedArg) {
        boolean hasAnim = (Boolean) hasAnimArg;
        boolean enableCommitted = (Boolean) enableCommittedArg;
        if (!this.done.element) {
            this.done.element = true;
            LoggerHolder.logger.info("RiggerTransactionLifecycleExecution", "executeShowTransaction, animation end, Op:" + this.op + ", hasAnim: " + hasAnim + ", enableCommitted: " + enableCommitted);
            // Unlike hide completion, this ignores enableCommitted and has no translucent flag. A
            // cancelled animation therefore still resumes the fragment.
            if (!this.fromAttach) {
                FragmentRiggerKt.dispatchOnResume(this.fragment, false);
                TransactionLifecycleExecutor.dispatchLifecycleEvent(this.fragment, FragmentLifecycleEvent.ON_FRAGMENT_RESUMED, this.op);
            }
        }

        return Unit.INSTANCE;
    }
}
