/*
 * Handles a click in the marketplace selection list. It logs the three arguments, stores the
 * clicked item's title as the view's query, and then, depending on state.mode, forwards that query
 * or null to the view's listener.
 */
package app.feed;

import kotlin.jvm.functions.Function3;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class MarketplaceSelectionClickHandler extends Lambda implements Function3 {
    public MarketplaceSelectionView $this_run;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The untyped arguments must be a Number, a Boolean and a MarketplaceItemBean, in that
        // order, or the casts throw ClassCastException.
        Number number = (Number) obj;
        Boolean bool = (Boolean) obj2;
        MarketplaceItemBean marketplaceItemBean = (MarketplaceItemBean) obj3;
        CreativeToolLog.info("MarketplaceSelectionItem recycler click response: " + number.intValue() + ", " + bool.booleanValue() + ", " + marketplaceItemBean.title);
        // query is updated before the mode switch, so both callbacks below see the new title.
        this.$this_run.query = marketplaceItemBean.title;
        // Mode 1 calls onCancelled and mode 2 calls onChanged. Any other mode only updates query.
        // A false flag sends null instead of the query.
        switch (this.$this_run.state.mode) {
            case 1:
                MarketplaceSearchListener marketplaceSearchListener = this.$this_run.marketplaceSelectionItem;
                // Without a listener, the click still updates query but notifies no one.
                if (marketplaceSearchListener != null) {
                    marketplaceSearchListener.onCancelled(bool.booleanValue() ? this.$this_run.query : null);
                    break;
                }
                break;
            case 2:
                marketplaceSearchListener = this.$this_run.marketplaceSelectionItem;
                if (marketplaceSearchListener != null) {
                    marketplaceSearchListener.onChanged(bool.booleanValue() ? this.$this_run.query : null);
                    break;
                }
                break;
        }
        return Unit.INSTANCE;
    }

    public MarketplaceSelectionClickHandler(MarketplaceSelectionView marketplaceSelectionView) {
        super(3);
        this.$this_run = marketplaceSelectionView;
    }
}
