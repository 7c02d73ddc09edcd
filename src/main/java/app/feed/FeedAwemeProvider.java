/*
 * Declares read access to a feed's current and next awemes and to whether an aweme is present.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface FeedAwemeProvider extends BaseApi {
    Aweme getCurrentAweme();

    Aweme getNextAweme();

    boolean hasAweme();
}
