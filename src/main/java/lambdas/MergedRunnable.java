package lambdas;

import android.widget.PopupWindow;

import kotlin.jvm.functions.Function0;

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
            case 254:
                // A photo-mode step posted to the page's handler: the target is the step itself.
                ((Function0<?>) this.target).invoke();
                return;
            default:
                throw new IllegalStateException("unknown index " + this.index);
        }
    }
}
