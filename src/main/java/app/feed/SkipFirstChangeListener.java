package app.feed;

/**
 * Forwards text changes to the view's listener, skipping one change while the bound flag is set.
 */
public final class SkipFirstChangeListener implements MarketplaceTextListener {
    public MarketplaceSelectionView host;

    public SkipFirstChangeListener(MarketplaceSelectionView host) {
        this.host = host;
    }

    @Override
    public final void onTextChanged(String str) {
        // While bound is set, exactly one change is swallowed and the flag is cleared. Later
        // changes reach the callback only when one is set.
        if (host.bound) {
            host.bound = false;
        } else {
            MarketplaceSearchListener callback = host.marketplaceSelectionItem;
            if (callback != null) {
                callback.onSelected(str);
            }
        }
    }
}
