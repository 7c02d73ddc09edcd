/*
 * Reads an ad's ordinary-web flag, treating an unset value as true.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;

public final class OrdinaryWebChecker {
    
    public static final boolean isOrdinaryWeb(AwemeRawAd awemeRawAd) {
        if (awemeRawAd.useOrdinaryWeb == null) {
            return true;
        }
        return awemeRawAd.useOrdinaryWeb;
    }
}
