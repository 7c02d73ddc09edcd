/*
 * Refreshes the owner's menu holder when the recommend card panel shows; hiding does nothing.
 */
package app.feed;

public final class RepostGuideCallback implements RecCardPanelListener {
    @Override
    public void onShowPanel() {
        this.owner.holder.refresh();
    }

    @Override
    public void onHidePanel() {
    }

    public RepostGuideCallback(RecommendAction action) {
        this.owner = action;
    }

    public RecommendAction owner;

}
