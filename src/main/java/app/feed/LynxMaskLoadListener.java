/*
 * After the base callback runs, marks the mask container as loaded on each successful load.
 */
package app.feed;

import android.net.Uri;
import android.view.View;

import com.ss.android.ugc.aweme.ad.feed.mask.FeedAdLynxMaskContainer;

public final class LynxMaskLoadListener extends UriCallbackAdapter {
    public FeedAdLynxMaskContainer maskContainer;

    @Override
    public final void onLoadSuccess(Uri uri, View view) {
        super.onLoadSuccess(uri, view);
        this.maskContainer.loaded = true;
    }

    public LynxMaskLoadListener(FeedAdLynxMaskContainer feedAdLynxMaskContainer) {
        super();
        this.maskContainer = feedAdLynxMaskContainer;
    }
}
