/*
 * Applies publish settings edits to the publish fragment reached through host.target. The public
 * toggle turns marketplace on or off, and the title, description and location texts set price,
 * condition and category in the marketplace context. The save, duet, stitch and comment toggles
 * write app settings. Each change that is applied is reported as an analytics event, and
 * marketplace text edits are ignored when the fragment has no marketplace context.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.marketplace.bean.MarketplaceContext;

public final class MarketplaceSettingsListener implements PermissionChangeListener {
    /**
     * Every handler casts host.target to PublishLogicFragment, so any other target type throws
     * ClassCastException.
     */
    public LazyInitializer host;

    public MarketplaceSettingsListener(LazyInitializer componentFragment) {
        this.host = componentFragment;
    }

    @Override
    public final void onPublicChanged(boolean z) {
        ((PublishLogicFragment) this.host.target).setMarketplaceEnabled(z);
        PublishEventReporter.reportToggleEvent(((PublishLogicFragment) this.host.target).getPublishContext(), "allow_marketplace", z, MarketplaceAnalytics.getUxType());
    }

    @Override
    public final void onTitleChanged(String str) {
        MarketplaceContext marketplaceContext = ((PublishLogicFragment) this.host.target).getMarketplaceContext();
        if (marketplaceContext != null) {
            if (TextChecks.INSTANCE.isNotEmpty(str)) {
                // The text must parse as a whole long: "1200" becomes 1200, while "12.5" throws
                // NumberFormatException.
                marketplaceContext.currentPrice = str != null ? Long.valueOf(Long.parseLong(str)) : null;
            } else {
                marketplaceContext.currentPrice = null;
            }
            // The flag sent tells whether a price text was present, and it is sent after the price
            // is updated.
            MarketplaceAnalytics.reportMarketplaceEvent("price_detail", "video_post_page", TextChecks.INSTANCE.isNotEmpty(str));
        }
    }

    @Override
    public final void onDescriptionChanged(String str) {
        MarketplaceContext marketplaceContext = ((PublishLogicFragment) this.host.target).getMarketplaceContext();
        if (marketplaceContext != null) {
            // Condition text becomes an index through MarketplaceOptionIndex using the app's
            // resources, and null text clears it. Unlike the price path, an empty string is still
            // looked up.
            marketplaceContext.condition = str != null ? Integer.valueOf(MarketplaceOptionIndex.indexOfSortOrder(str, AppContext.application)) : null;
            MarketplaceAnalytics.reportMarketplaceEvent("condition_detail", "video_post_page", TextChecks.INSTANCE.isNotEmpty(str));
        }
    }

    @Override
    public final void onLocationChanged(String str) {
        MarketplaceContext marketplaceContext = ((PublishLogicFragment) this.host.target).getMarketplaceContext();
        if (marketplaceContext != null) {
            // Category uses the same lookup against the category options.
            marketplaceContext.category = str != null ? Integer.valueOf(MarketplaceOptionIndex.indexOfCategory(str, AppContext.application)) : null;
            MarketplaceAnalytics.reportMarketplaceEvent("category_detail", "video_post_page", TextChecks.INSTANCE.isNotEmpty(str));
        }
    }

    @Override
    public final void onSaveLocalChanged(boolean z) {
        // The setting is written before the event is sent. These toggles pass no UX type, unlike
        // allow_marketplace.
        AppSettings.setSaveLocal(z);
        PublishEventReporter.reportToggleEvent(((PublishLogicFragment) this.host.target).getPublishContext(), "save_to_device", z, null);
    }

    @Override
    public final void onAllowDuetChanged(boolean z) {
        AppSettings.setAllowDuet(z);
        PublishEventReporter.reportToggleEvent(((PublishLogicFragment) this.host.target).getPublishContext(), "allow_duet", z, null);
    }

    @Override
    public final void onAllowStitchChanged(boolean z) {
        AppSettings.setAllowStitch(z);
        PublishEventReporter.reportToggleEvent(((PublishLogicFragment) this.host.target).getPublishContext(), "allow_stitch", z, null);
    }

    @Override
    public final void onAllowCommentChanged(boolean z) {
        AppSettings.setAllowComment(z);
        PublishEventReporter.reportToggleEvent(((PublishLogicFragment) this.host.target).getPublishContext(), "allow_comments", z, null);
    }
}
