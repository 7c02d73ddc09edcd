/*
 * Ends a fragment's view-animation transition. On animation end, it first forwards to the wrapped
 * listener, then ends the container's view transition for the view and clears itself as the
 * animation's listener. It then logs the operation and elapsed time under the executor's log tag
 * and posts the end action to the fragment's handler through AnimationEndRunnable. The constructor
 * only stores its arguments and hands the wrapped listener, which may be null, to
 * AnimationListenerWrapper.
 */
package app.feed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class FragmentTransitionAnimationListener extends AnimationListenerWrapper {
    public ViewGroup container;
    public final Function0 endAction;
    public Fragment fragment;
    public FragmentOperation operationType;
    public long startTime;
    public TransactionExecutor transition;
    public View view;

    @Override
    public final void onAnimationEnd(Animation animation) {
        super.onAnimationEnd(animation);
        this.container.endViewTransition(this.view);
        // A null animation is tolerated; only the listener removal is skipped.
        if (animation != null) {
            animation.setAnimationListener(null);
        }
        String logTag = this.transition.getLogTag();
        StringBuilder sb = new StringBuilder("onAnimationEnd, op: ");
        sb.append(this.operationType);
        sb.append(", coast: ");
        sb.append(System.currentTimeMillis() - this.startTime);
        LoggerHolder.logger.debug(logTag, sb.toString());
        FragmentRiggerKt.getFragmentHandler(this.fragment).post(new AnimationEndRunnable(this));
    }

    public FragmentTransitionAnimationListener(TransactionExecutor transitionExecutor, ViewGroup viewGroup, View view, FragmentOperation operation, long startTime, Fragment fragment, Function0 endAction, Animation.AnimationListener wrapped) {
        super(wrapped);
        this.transition = transitionExecutor;
        this.container = viewGroup;
        this.view = view;
        this.operationType = operation;
        this.startTime = startTime;
        this.fragment = fragment;
        this.endAction = endAction;
    }
}
