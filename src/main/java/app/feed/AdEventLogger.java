/*
 * Logs single or batched ad events under an ad id and checks whether one was logged. The static
 * create hands AdEvent construction to AdEventFactory.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;

import java.util.List;

public interface AdEventLogger {
    void logEvent(String event, String adId);

    void logEvents(List<String> events, String adId);

    boolean isEventLogged(String adId, String event);

    static AdEvent create(String tag, String label, AwemeRawAd rawAd) {
        return AdEventFactory.create(tag, label, rawAd);
    }
}
