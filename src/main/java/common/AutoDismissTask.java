package common;

import com.bytedance.tux.tooltip.popup.TuxTooltipPopupWindow;

/** Closes a tooltip once its display time is over, the same way a tap outside would. */
public final class AutoDismissTask implements Runnable {
    public final TuxTooltipPopupWindow window;

    public AutoDismissTask(TuxTooltipPopupWindow window) {
        this.window = window;
    }

    @Override
    public void run() {
        window.dismiss();
    }
}
