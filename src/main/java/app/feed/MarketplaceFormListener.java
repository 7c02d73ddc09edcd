/*
 * Applies the publish setting choices of the PublishSettingsFragment held in
 * presenter.capturedTarget. The comment, duet, stitch and save toggles store the choice in
 * PublishPreferences and report a privacy click with the edit context. The marketplace toggle
 * writes allowMarketplace into the edit context's publish setting, copies or clears the title
 * info, and passes the resulting title to the marketplace view model. The text callbacks set
 * price, condition and category on the fragment's MarketplaceContext when there is one, and each
 * is followed by an analytics event.
 */
package app.feed;

import android.content.Context;

import com.ss.android.ugc.aweme.creativetool.marketplace.bean.MarketplaceContext;

public final class MarketplaceFormListener implements PermissionChangeListener {
    /**
     * Every callback casts capturedTarget to PublishSettingsFragment, so it must hold one.
     */
    public LazyInitializer presenter;

    public MarketplaceFormListener(LazyInitializer presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onAllowCommentChanged(boolean b) {
        PublishPreferences.setAllowComment(b);
        EditActionEvents.reportPrivacyClick(((PublishSettingsFragment) this.presenter.capturedTarget).getEditViewModel().editContext, "comments", b, null);
    }

    @Override
    public final void onAllowDuetChanged(boolean b) {
        PublishPreferences.setAllowDuet(b);
        EditActionEvents.reportPrivacyClick(((PublishSettingsFragment) this.presenter.capturedTarget).getEditViewModel().editContext, "duet", b, null);
    }

    @Override
    public final void onAllowStitchChanged(boolean b) {
        PublishPreferences.setAllowStitch(b);
        EditActionEvents.reportPrivacyClick(((PublishSettingsFragment) this.presenter.capturedTarget).getEditViewModel().editContext, "stitch", b, null);
    }

    @Override
    public final void onPublicChanged(boolean b) {
        ((PublishSettingsFragment) this.presenter.capturedTarget).getEditViewModel().editContext.publishSetting.allowMarketplace = b;
        // The sync flag is read after allowMarketplace was set, so it reflects the new choice; it
        // is only written while the home page is visible.
        if (HomePageStatus.isHomePageVisible()) {
            MarketplaceContext itemMarketplace = ((PublishSettingsFragment) this.presenter.capturedTarget).getMarketplaceContext();
            if (itemMarketplace != null) {
                itemMarketplace.itemMarketplace = PublishSettingUtils.getSyncFlag(((PublishSettingsFragment) this.presenter.capturedTarget).getEditViewModel().editContext.publishSetting);
            }
        }
        // Enabling replaces the title info with a copy from a new copier; disabling replaces it
        // with what ContextCopier.clear returns.
        if (b) {
            ((PublishSettingsFragment) this.presenter.capturedTarget).getEditViewModel().editContext.publishTitleInfo = ContextCopier.copy(ContextCopier.createCopier(), ((PublishSettingsFragment) this.presenter.capturedTarget).getEditViewModel().editContext.publishTitleInfo);
            if (HomePageStatus.isHomePageVisible()) {
                Context context = ((PublishSettingsFragment) this.presenter.capturedTarget).getContext();
                // The context is null while the fragment is not attached, and in that case the
                // permission view is not attached either.
                if (context != null) {
                    ((PublishSettingsFragment) this.presenter.capturedTarget).permissionView.attach(context);
                }
            }
        } else {
            ((PublishSettingsFragment) this.presenter.capturedTarget).getEditViewModel().editContext.publishTitleInfo = ContextCopier.clear(((PublishSettingsFragment) this.presenter.capturedTarget).getEditViewModel().editContext.publishTitleInfo);
        }
        ((PublishSettingsFragment) this.presenter.capturedTarget).getMarketplaceViewModel().updateTitle(((PublishSettingsFragment) this.presenter.capturedTarget).getEditViewModel().editContext.publishTitleInfo.title);
        // Reported last, after the title update; this is the only report in this class that passes
        // a UX type.
        EditActionEvents.reportPrivacyClick(((PublishSettingsFragment) this.presenter.capturedTarget).getEditViewModel().editContext, "share_to_marketplace", b, MarketplaceAnalytics.getUxType());
    }

    @Override
    public final void onSaveLocalChanged(boolean b) {
        PublishPreferences.setSaveLocal(b);
        EditActionEvents.reportPrivacyClick(((PublishSettingsFragment) this.presenter.capturedTarget).getEditViewModel().editContext, "save", b, null);
    }

    @Override
    public final void onTitleChanged(String str) {
        MarketplaceContext itemMarketplace = ((PublishSettingsFragment) this.presenter.capturedTarget).getMarketplaceContext();
        if (itemMarketplace != null) {
            // The numeric check guards the parse: "250" gives a price of 250, while "abc" clears
            // the price.
            if (CharSequenceSearchUtils.INSTANCE.isNumeric(str)) {
                itemMarketplace.currentPrice = str != null ? Long.valueOf(Long.parseLong(str)) : null;
            } else {
                itemMarketplace.currentPrice = null;
            }
            // The last argument tells whether the text was numeric; the event is sent even when
            // the price was cleared.
            MarketplaceAnalytics.reportMarketplaceEvent("price_detail", "video_edit_page", CharSequenceSearchUtils.INSTANCE.isNumeric(str));
        }
    }

    @Override
    public final void onDescriptionChanged(String str) {
        MarketplaceContext itemMarketplace = ((PublishSettingsFragment) this.presenter.capturedTarget).getMarketplaceContext();
        if (itemMarketplace != null) {
            // A null option clears the condition; otherwise the condition becomes the option's
            // index from the sort order lookup against the application.
            itemMarketplace.condition = str != null ? Integer.valueOf(MarketplaceOptionIndex.indexOfSortOrder(str, AppEnvironmentHolder.application)) : null;
            MarketplaceAnalytics.reportMarketplaceEvent("condition_detail", "video_edit_page", CharSequenceSearchUtils.INSTANCE.isNumeric(str));
        }
    }

    @Override
    public final void onLocationChanged(String str) {
        MarketplaceContext itemMarketplace = ((PublishSettingsFragment) this.presenter.capturedTarget).getMarketplaceContext();
        if (itemMarketplace != null) {
            // Works like the condition, but the index is looked up among the categories.
            itemMarketplace.category = str != null ? Integer.valueOf(MarketplaceOptionIndex.indexOfCategory(str, AppEnvironmentHolder.application)) : null;
            MarketplaceAnalytics.reportMarketplaceEvent("category_detail", "video_edit_page", CharSequenceSearchUtils.INSTANCE.isNumeric(str));
        }
    }
}
