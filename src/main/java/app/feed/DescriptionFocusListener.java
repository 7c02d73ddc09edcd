/*
 * When the description field gains focus, shows the count hint and sends the "enter_title_text"
 * event. On loss, hides the hint. Both cases pass the focus state to setLocked.
 */
package app.feed;

import android.view.View;

public final class DescriptionFocusListener implements View.OnFocusChangeListener {
    public PhotoDescContainer owner;

    @Override
    public final void onFocusChange(View view, boolean z) {
        if (z) {
            this.owner.titleHint.setVisibility(View.VISIBLE);
            EventAnalytics.sendEvent("enter_title_text", PublishEventReporter.buildBaseParams(this.owner.publishContext()).params);
        } else {
            // INVISIBLE keeps the hint's space, so the layout does not shift.
            this.owner.titleHint.setVisibility(View.INVISIBLE);
        }
        this.owner.setLocked(z);
    }

    public DescriptionFocusListener(PhotoDescContainer container) {
        this.owner = container;
    }
}
