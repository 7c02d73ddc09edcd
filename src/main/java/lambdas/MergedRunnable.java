package lambdas;

import android.widget.PopupWindow;

/** Merged runnable: index picks the body, target is its capture. */
public final class MergedRunnable implements Runnable {
    public final Object target;
    public final int index;

    public MergedRunnable(Object target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public final void run() {
        switch (this.index) {
            case 243:
                // The share panel closes by itself some seconds after it was shown.
                // The target is a SharePanelWindow.
                ((PopupWindow) this.target).dismiss();
                return;
            default:
                throw new IllegalStateException("unknown index " + this.index);
        }
    }
}
