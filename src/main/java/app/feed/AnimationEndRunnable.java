/*
 * Invokes a FragmentTransitionAnimationListener's end action. That listener posts this to the
 * fragment's handler, so the action runs after the animation callback has returned.
 */
package app.feed;

public final class AnimationEndRunnable implements Runnable {
    public FragmentTransitionAnimationListener listener;

    public AnimationEndRunnable(FragmentTransitionAnimationListener fragmentTransitionAnimationListener) {
        this.listener = fragmentTransitionAnimationListener;
    }

    @Override
    public final void run() {
        this.listener.endAction.invoke();
    }
}
