/*
 * After a successful load, stores the loaded view on the card and sets its isLoading flag. A
 * non-null view is sized 270 dp wide, with -2 (wrap content) height.
 */
package app.feed;

import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.ad.feed.card.FeedAdLynxCard;

public final class LynxCardLoadListener extends UriCallbackAdapter {
    public FeedAdLynxCard card;

    @Override
    public final void onLoadSuccess(Uri uri, View view) {
        super.onLoadSuccess(uri, view);
        this.card.isLoading = true;
        this.card.placeholderView = view;
        if (view != null) {
            view.setLayoutParams(new FrameLayout.LayoutParams(RoundedDpUtils.dpToPx(270.0d), -2));
        }
    }

    public LynxCardLoadListener(FeedAdLynxCard feedAdLynxCard) {
        super();
        this.card = feedAdLynxCard;
    }
}
