/*
 * Mutable builder: callers set its public fields directly, and build turns them into an AdWebPage.
 */
package app.feed;

import android.os.Bundle;

import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;

import androidx.lifecycle.LifecycleOwner;

public final class AdWebPageBuilder {

    public boolean showTitle;

    public int mode;

    /**
     * Used as the page URL when none is assigned before build.
     */
    public String url = "about:blank";

    public Bundle extras;

    public LifecycleOwner callback;

    public AwemeRawAd awemeRawAd;
    /** The activity the page opens over. */
    public android.app.Activity activity;

    /**
     * Build ad web page
     */
    public final AdWebPage build() {
        // The activity field is not passed on; only the six page fields reach AdWebPage.
        return new AdWebPage(
            this.url,
            this.callback,
            this.mode,
            this.extras,
            this.awemeRawAd,
            this.showTitle
        );
    }
}
