/*
 * Collects panel parameters in public fields and fluent setters, then build passes them by
 * position to the AdWebParams constructor.
 */
package app.feed;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;

/**
 * 构建 {@link AdWebParams}, 用于打开广告 Web 面板
 */
public final class AdWebParamsBuilder {

    public boolean fullScreen;

    public Context context;

    public AwemeRawAd awemeRawAd;

    /**
     * Holds 2 unless it is assigned.
     */
    public int logExtra = 2;

    public int mode;

    public String position;

    public String source;

    /**
     * Starts empty rather than null, so the built params carry a non-null URL unless the field is
     * set to null directly.
     */
    public String url = "";

    public Aweme awemeField;

    /**
     * Set the aweme for the ad web page
     */
    public final AdWebParamsBuilder withAweme(Aweme aweme) {
        this.awemeField = aweme;
        return this;
    }

    /**
     * Set url for ad web page
     */
    public final AdWebParamsBuilder withUrl(String url) {
        // A null URL becomes the empty string, which keeps the field non-null.
        if (url == null) {
            url = "";
        }
        this.url = url;
        return this;
    }

    /**
     * Build ad web page params
     */
    public final AdWebParams build() {
        // Arguments follow the constructor's parameter order, so this builder's logExtra, mode and
        // position fields fill the constructor's position, mode and logExtra parameters.
        return new AdWebParams(
            this.context,
            this.awemeRawAd,
            this.logExtra,
            this.mode,
            this.url,
            this.source,
            this.position,
            this.awemeField,
            this.fullScreen
        );
    }

    /**
     * Writes the value into mode and returns this for chaining.
     */
    public final AdWebParamsBuilder withPosition(int position) {
        this.mode = position;
        return this;
    }
}
