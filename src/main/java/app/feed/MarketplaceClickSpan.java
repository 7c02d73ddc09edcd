/*
 * Click span that opens the marketplace page built from the resolved marketplace URL, the click
 * time and the Aweme's aid.
 */
package app.feed;

import android.text.style.ClickableSpan;
import android.view.View;

import com.ss.android.ugc.aweme.feed.model.Aweme;

/**
 * There is no updateDrawState override, so ClickableSpan's default link styling applies.
 */
public final class MarketplaceClickSpan extends ClickableSpan {

    public Aweme aweme;

    public MarketplaceClickSpan(Aweme aweme) {
        this.aweme = aweme;
    }

    @Override
    public final void onClick(View widget) {
        String resolveUrl = LynxUrlResolver.INSTANCE.resolveUrl(UrlKey.MARKETPLACE);
        String appendUrl = UrlParamUtils.appendClickStartTime(resolveUrl, System.currentTimeMillis());
        Aweme aweme = this.aweme;

        String aid = "";

        // A missing Aweme or aid leaves aid as the empty string.
        if (aweme != null && aweme.aid != null) {
            aid = aweme.aid;
        }

        String marketplaceUrl = ShareUrlBuilder.buildMarketplaceUrl(appendUrl, aid, "");
        AppRouter.INSTANCE.openUrl(marketplaceUrl);
    }
}
