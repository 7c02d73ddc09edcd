package Y;

import androidx.fragment.app.FragmentActivity;

import app.feed.PolicyPopupManager;

/**
 * One captured value l0 and the index of the body to run (the tree's merged-lambda form).
 * 67: the app came back to the foreground (PolicyPopupManager.onForeground) with l0 the activity
 * in front: the policy popups queued for it are shown again.
 */
public final class PopupRunnable implements Runnable {
    public final Object l0;
    public final int index;

    public PopupRunnable(Object l0, int index) {
        this.l0 = l0;
        this.index = index;
    }

    @Override
    public final void run() {
        switch (this.index) {
            case 67:
                PolicyPopupManager.showPopups((FragmentActivity) this.l0);
                return;
            default:
                return;
        }
    }
}
