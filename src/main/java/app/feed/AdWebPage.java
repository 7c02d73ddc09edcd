/*
 * Immutable value that carries what is needed to open an ad web page: the URL, a lifecycle owner,
 * an int mode, an extras bundle, the raw ad and a show-title flag.
 */
package app.feed;

import android.os.Bundle;

import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;

import androidx.lifecycle.LifecycleOwner;

public final class AdWebPage {

    public final String url;

    public final LifecycleOwner callback;

    public final int mode;

    public final Bundle extras;

    public final AwemeRawAd awemeRawAd;

    public final boolean showTitle;

    /**
     * Stores each argument as given, with no null checks, so any of the references may be null.
     */
    public AdWebPage(String url, LifecycleOwner callback, int mode, Bundle extras, AwemeRawAd awemeRawAd, boolean showTitle) {
        this.url = url;
        this.callback = callback;
        this.mode = mode;
        this.extras = extras;
        this.awemeRawAd = awemeRawAd;
        this.showTitle = showTitle;
    }
}
