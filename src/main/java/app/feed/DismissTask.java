/*
 * Starts the popup's hide animation directly, skipping the isDismissing check that
 * TooltipPopup.dismiss applies.
 */
package app.feed;

public final class DismissTask implements Runnable {
    public TooltipPopup popup;

    public DismissTask(TooltipPopup tooltipPopup) {
        this.popup = tooltipPopup;
    }

    @Override
    public final void run() {
        this.popup.startAnimation(false);
    }
}
