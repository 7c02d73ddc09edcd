/*
 * Reacts to the marketplace section opening or closing. Opening with an existing marketplace
 * context binds that context to the marketplace view. Closing, or opening with no context, clears
 * the context from the publish context.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.marketplace.bean.MarketplaceContext;

public final class MarketplaceToggleListener implements ExpandAnimationListener {
    public PublishLogicFragment presenter;

    public MarketplaceToggleListener(PublishLogicFragment publishLogicFragment) {
        this.presenter = publishLogicFragment;
    }

    @Override
    public final void onExpandChanged(boolean z) {
        MarketplaceContext marketplaceContext = this.presenter.getPublishContext().marketplaceContext;
        if (z && marketplaceContext != null) {
            this.presenter.marketplaceView.bindContext(marketplaceContext);
        } else {
            this.presenter.getPublishContext().marketplaceContext = null;
        }
    }
}
