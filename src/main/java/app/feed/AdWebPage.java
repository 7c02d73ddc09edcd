package app.feed;

import android.os.Bundle;

import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;

import X._01V;

/**
 * An immutable holder of one page request. Any Bundle passed in is stored by reference.
 */
public final class AdWebPage {

    public final String url;

    public final _01V callback;

    public final int mode;

    public final Bundle extras;

    public final AwemeRawAd awemeRawAd;

    public final boolean showTitle;

    public AdWebPage(String url, _01V callback, int mode, Bundle extras, AwemeRawAd awemeRawAd, boolean showTitle) {
        this.url = url;
        this.callback = callback;
        this.mode = mode;
        this.extras = extras;
        this.awemeRawAd = awemeRawAd;
        this.showTitle = showTitle;
    }
}
