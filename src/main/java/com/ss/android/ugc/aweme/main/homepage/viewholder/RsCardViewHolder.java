package com.ss.android.ugc.aweme.main.homepage.viewholder;

import app.feed.FeedContext;

import android.view.View;
import android.widget.FrameLayout;

/**
 * Plain stand-in for the feed's related-search card page (item type 9995): the card's layout and
 * binding are not part of this project, so the page shows an empty view and binds nothing.
 */
public final class RsCardViewHolder extends BaseViewHolder {
    public final FeedContext feedContext;
    public View rootView;

    public RsCardViewHolder(FeedContext feedContext) {
        super(feedContext);
        this.feedContext = feedContext;
    }

    @Override
    public final View getView() {
        if (this.rootView == null) {
            this.rootView = new FrameLayout(this.context.getContext());
        }
        return this.rootView;
    }
}
