/*
 * Immutable parameters for opening the ad web panel: the context, which must be an Activity for
 * the panel to show, the ad, the URL, the source, the logExtra key, the feed item, a full-screen
 * flag and two int settings.
 */
package app.feed;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;

public final class AdWebParams {

    public final int mode;

    public final int position;

    public final String url;

    public final String logExtra;

    public final String source;

    public final AwemeRawAd awemeRawAd;

    public final Aweme aweme;

    public final Context context;

    public final boolean fullScreen;

    /**
     * No argument is checked; a null context, ad or string is stored as given.
     */
    public AdWebParams(Context context, AwemeRawAd awemeRawAd, int position, int mode, String url, String source, String logExtra, Aweme aweme, boolean fullScreen) {
        this.context = context;
        this.awemeRawAd = awemeRawAd;
        this.mode = position;
        this.position = mode;
        this.url = url;
        this.source = source;
        this.logExtra = logExtra;
        this.aweme = aweme;
        this.fullScreen = fullScreen;
    }
}
