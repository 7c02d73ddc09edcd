/*
 * On collapse, empties the three lists of the host's marketplaceLayout when it exists; on either
 * state change it then forwards the event to the host's expandableAnimationListener when one is
 * set.
 */
package app.feed;

public final class ShareVisibilityListener implements ExpandAnimationListener {
    public MarketplaceEntryView host;

    public ShareVisibilityListener(MarketplaceEntryView host) {
        this.host = host;
    }

    @Override
    public final void onExpandChanged(boolean isExpand) {
        if (!isExpand) {
            MediaChooserView mediaChooser = this.host.marketplaceLayout;
            if (mediaChooser != null) {
                mediaChooser.firstList.clear();
                mediaChooser.secondList.clear();
                mediaChooser.thirdList.clear();
            }
        }
        // Forwarding happens after the clearing.
        ExpandAnimationListener forwardListener = this.host.expandableAnimationListener;
        if (forwardListener != null) {
            forwardListener.onExpandChanged(isExpand);
        }
    }
}
