/*
 * Single-method source that returns an Aweme on request.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface AwemeObtainer {
    Aweme getAweme();
}
