/*
 * Callback given the ad and its log event on every dispatch.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;

public interface AdEventListener {
    void onAdEvent(AwemeRawAd awemeRawAd, AdLogEvent adLogEvent);
}
