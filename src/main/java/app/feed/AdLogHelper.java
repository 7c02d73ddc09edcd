package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;

import java.util.Map;

/**
 * Adds an ad item's tracking values to the parameters of an event about it. Items without ad data
 * add nothing.
 */
public final class AdLogHelper {
    public static void fillAdParams(Map<String, String> params, String enterFrom, Aweme aweme) {
        AwemeRawAd ad = aweme == null ? null : aweme.awemeRawAd;
        if (params == null || ad == null) {
            return;
        }
        params.put("enter_from", enterFrom == null ? "" : enterFrom);
        params.put("creative_id", ad.getCreativeIdString());
        params.put("log_extra", ad.getLogExtra() == null ? "" : ad.getLogExtra());
    }
}
