package app.feed;

import android.app.Activity;

/**
 * A step of the age gate waiting on the user's answer (ActionBindingHandler 26 and 27): on
 * confirm the page runs the task and the answer is logged with its status and flag; on leave the
 * page's activity is closed.
 */
public final class AgeGateAction {
    public final Host fragment;
    public final Runnable task;
    public final String status;
    public final boolean flag;

    public AgeGateAction(Host fragment, Runnable task, String status, boolean flag) {
        this.fragment = fragment;
        this.task = task;
        this.status = status;
        this.flag = flag;
    }

    /** The age-gate page the action belongs to. */
    public interface Host {
        void execute(Runnable task);

        Activity getActivity();
    }
}
