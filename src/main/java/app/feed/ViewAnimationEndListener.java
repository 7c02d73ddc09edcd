/*
 * Finishes a fragment's view-Animation transition. On end it runs the base wrapper's end handling,
 * ends the container's view transition, clears the view's animation and logs the elapsed time. If
 * the executor still tracks the operation as active, it sets a hide's view to GONE or a show's
 * view to VISIBLE and reports (true, true). Otherwise it reports (true, false) as a cancel. The
 * active record is removed afterward either way.
 */
package app.feed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function2;

public final class ViewAnimationEndListener extends AnimationListenerWrapper {
    public TransactionLifecycleExecutor executor;
    public ViewGroup container;
    public View view;
    public FragmentOperation op;
    public long startTime;
    public Fragment fragment;
    public Function2 callback;
    public ViewAnimationEndListener(TransactionLifecycleExecutor executor, ViewGroup container, View view, FragmentOperation op, long startTime, Fragment fragment, Function2 callback) {
        super(null);
        this.executor = executor;
        this.container = container;
        this.view = view;
        this.op = op;
        this.startTime = startTime;
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        super.onAnimationEnd(animation);
        this.container.endViewTransition(this.view);
        // Clearing detaches the finished Animation from the view before its final visibility is
        // set.
        this.view.clearAnimation();
        // startTime is taken in animateFragmentAsync just before startAnimation, so this logs the
        // milliseconds from start to end.
        LoggerHolder.logger.info("RiggerTransactionLifecycleExecution", "animation end, op: " + this.op + ", coast: " + (System.currentTimeMillis() - (long)this.startTime));
        ActiveAnimation activeAnimation = this.executor.findActiveAnimation(this.op);
        if (activeAnimation != null) {
            View fragmentView;
            // Unlike the animator path, both commands set visibility here, because the Animation
            // branch does not make the view VISIBLE before starting.
            if (this.op.command == FragmentOpCommand.OP_HIDE) {
                fragmentView = this.fragment.getView();
                if (fragmentView != null) {
                    fragmentView.setVisibility(View.GONE);
                }
            } else if (this.op.command == FragmentOpCommand.OP_SHOW) {
                fragmentView = this.fragment.getView();
                if (fragmentView != null) {
                    fragmentView.setVisibility(View.VISIBLE);
                }
            }

            this.callback.invoke(true, true);
        } else {
            this.callback.invoke(true, false);
            LoggerHolder.logger.warn("RiggerTransactionLifecycleExecution", "end animation transition, cancel fragment origin operation");
        }

        this.executor.removeFromActiveAnimation(this.op, this.op);
    }
}
