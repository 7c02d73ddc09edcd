/*
 * Finishes a fragment's animator-driven transition. When the animator ends, it ends the
 * container's view transition for the view, removes itself from the animator, and logs the
 * operation and elapsed time under the executor's log tag. It then posts the end action to the
 * fragment's handler through AnimatorEndRunnable, so that action runs after this callback. The
 * constructor only stores its arguments.
 */
package app.feed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class FragmentAnimatorListener extends AnimatorListenerAdapter {
    public ViewGroup container;
    public final Function0 endAction;
    public Fragment fragment;
    public FragmentOperation operationType;
    public long startTime;
    public TransactionExecutor transition;
    public View view;

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.container.endViewTransition(this.view);
        animator.removeListener(this);
        String logTag = this.transition.getLogTag();
        StringBuilder sb = new StringBuilder("onAnimationEnd, animator end, op: ");
        sb.append(this.operationType);
        sb.append(", coast: ");
        // This is the difference from the caller-supplied startTime, which is in milliseconds when
        // startTime also came from System.currentTimeMillis.
        sb.append(System.currentTimeMillis() - this.startTime);
        LoggerHolder.logger.debug(logTag, sb.toString());
        FragmentRiggerKt.getFragmentHandler(this.fragment).post(new AnimatorEndRunnable(this));
    }

    public FragmentAnimatorListener(TransactionExecutor transitionExecutor, ViewGroup viewGroup, View view, FragmentOperation operation, long startTime, Fragment fragment, Function0 endAction) {
        super();
        this.transition = transitionExecutor;
        this.container = viewGroup;
        this.view = view;
        this.operationType = operation;
        this.startTime = startTime;
        this.fragment = fragment;
        this.endAction = endAction;
    }
}
