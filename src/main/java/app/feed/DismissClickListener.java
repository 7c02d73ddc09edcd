/*
 * Click handler that runs the popup's animated dismiss; TooltipPopup attaches it to its container,
 * so a tap hides the tooltip.
 */
package app.feed;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public TooltipPopup popup;

    public DismissClickListener(TooltipPopup tooltipPopup) {
        this.popup = tooltipPopup;
    }

    @Override
    public final void onClick(View view) {
        this.popup.dismiss();
    }
}
