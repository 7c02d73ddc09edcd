/*
 * On collapse, or on expand with no MarketplaceContext in the edit context, the edit context's
 * marketplaceContext is set to null, dropping the entered marketplace values; on expand with a
 * context, permissionView is bound to it.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.marketplace.bean.MarketplaceContext;

public final class MarketplaceSwitchListener implements ExpandAnimationListener {
    public PublishSettingsFragment host;

    public MarketplaceSwitchListener(PublishSettingsFragment host) {
        this.host = host;
    }

    @Override
    public final void onExpandChanged(boolean isExpand) {
        MarketplaceContext marketplaceContext = this.host.getEditViewModel().editContext.marketplaceContext;
        if (!isExpand || marketplaceContext == null) {
            this.host.getEditViewModel().editContext.marketplaceContext = null;
        } else {
            this.host.permissionView.bindContext(marketplaceContext);
        }
    }
}
