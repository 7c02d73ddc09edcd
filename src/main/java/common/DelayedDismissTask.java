package common;

import com.bytedance.tux.tooltip.popup.TuxTooltipPopupWindow;

/**
 * Ends an animated tooltip dismiss once the hide animation has had its time: the window is
 * really dismissed, and pendingDismiss is cleared so a later dismiss animates again.
 */
public final class DelayedDismissTask implements Runnable {
    public final TuxTooltipPopupWindow window;

    public DelayedDismissTask(TuxTooltipPopupWindow window) {
        this.window = window;
    }

    @Override
    public void run() {
        TuxTooltipPopupWindow.dismissParent$(window);
        window.pendingDismiss = false;
    }
}
