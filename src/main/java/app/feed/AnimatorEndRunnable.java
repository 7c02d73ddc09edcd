/*
 * Invokes a FragmentAnimatorListener's end action. That listener posts this to the fragment's
 * handler once its animator ends.
 */
package app.feed;

public final class AnimatorEndRunnable implements Runnable {
    public FragmentAnimatorListener listener;

    public AnimatorEndRunnable(FragmentAnimatorListener fragmentAnimatorListener) {
        this.listener = fragmentAnimatorListener;
    }

    @Override
    public final void run() {
        this.listener.endAction.invoke();
    }
}
