/*
 * URL provider that returns the raw URL RawURLGetter gives for the other key.
 */
package app.feed;

import com.ss.android.ugc.aweme.commercialize.log.RawURLGetter;

public final class OtherUrlProvider extends UrlProviderBase {
    @Override
    public final String getUrl() {
        return RawURLGetter.get("other");
    }
}
