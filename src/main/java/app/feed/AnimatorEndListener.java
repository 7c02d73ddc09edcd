/*
 * Finishes a fragment's property-animator transition. When the animator ends, it releases the view
 * from the container's transition, detaches itself, logs the elapsed time and reports to the
 * completion callback. The callback gets (true, true) if the executor still tracks the operation
 * as an active animation, or (true, false) if that record is already gone. In both cases the
 * record is removed afterward.
 */
package app.feed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function2;

public final class AnimatorEndListener extends AnimatorListenerAdapter {
    public TransactionLifecycleExecutor executor;
    public ViewGroup container;
    public View view;
    public FragmentOperation op;
    public long startTime;
    public Fragment fragment;
    public Function2 callback;
    public AnimatorEndListener(TransactionLifecycleExecutor executor, ViewGroup container, View view, FragmentOperation op, long startTime, Fragment fragment, Function2 callback) {
        super();
        this.executor = executor;
        this.container = container;
        this.view = view;
        this.op = op;
        this.startTime = startTime;
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.container.endViewTransition(this.view);
        // Removing itself stops this listener from firing again if the same animator instance is
        // started later.
        animator.removeListener(this);
        // Elapsed time is the current time minus startTime, in milliseconds. For example, an
        // animator started at 1000 that ends at 1350 logs 350.
        LoggerHolder.logger.info("RiggerTransactionLifecycleExecution", "animator end, op: " + this.op + ", coast: " + (System.currentTimeMillis() - (long)this.startTime));
        ActiveAnimation activeAnimation = this.executor.findActiveAnimation(this.op);
        if (activeAnimation != null) {
            // Only a hide is set to GONE here. For a show, animateFragmentAsync already made the
            // view VISIBLE before the animator started.
            if (this.op.getCommand() == FragmentOpCommand.OP_HIDE) {
                View fragmentView = this.fragment.getView();
                if (fragmentView != null) {
                    fragmentView.setVisibility(View.GONE);
                }
            }

            this.callback.invoke(true, true);
        } else {
            this.callback.invoke(true, false);
            LoggerHolder.logger.warn("RiggerTransactionLifecycleExecution", "end animator transition, cancel fragment origin operation");
        }

        this.executor.removeFromActiveAnimation(this.op, this.op);
    }
}
