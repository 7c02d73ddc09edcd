/*
 * Tracks the views and bubble config of one pendant and collapses it on dismiss. Dismissing sets
 * the anchor width to zero, makes the close control transparent, hides the content and marks the
 * container as closed.
 */
package app.feed;

import android.view.View;

public final class PendantViewController {
    public SpecActPendantView container;
    public View contentView;
    public View anchorView;
    public View closeView;
    public BubbleInfo item;
    public long timeoutMillis;
    public boolean isDismissed;
    public final ViewWidthSetter stateHolder;

    public PendantViewController(SpecActPendantView specActPendantView, View view, View view2, View view3, BubbleInfo pendantConfig) {
        this.container = specActPendantView;
        this.contentView = view;
        this.anchorView = view2;
        this.closeView = view3;
        this.item = pendantConfig;
        // Uses the same timeout rule as PendantLayoutState: a null config or a showDuration of
        // zero or less means 5000 ms.
        this.timeoutMillis = (pendantConfig == null || pendantConfig.showDuration <= 0) ? 5000L : pendantConfig.showDuration;
        // The controller starts as dismissed, so dismiss does nothing until a caller sets
        // isDismissed to false.
        this.isDismissed = true;
        this.stateHolder = new ViewWidthSetter(this.anchorView);
    }

    public final void dismiss() {
        // This guard means a second dismiss call changes nothing.
        if (this.isDismissed) {
            return;
        }
        this.isDismissed = true;
        this.stateHolder.setWidth(0.0f);
        this.closeView.setAlpha(0.0f);
        this.contentView.setVisibility(View.GONE);
        ((SpecActPendantView) this.container).isClosed = true;
    }
}
