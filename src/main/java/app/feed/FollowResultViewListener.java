/*
 * View callbacks for a follow request: either an error with a message, or the resulting follow
 * status.
 */
package app.feed;

import com.ss.android.ugc.aweme.profile.model.FollowStatus;

public interface FollowResultViewListener extends BaseView {
    void onFollowError(Exception exception, String str);

    void onFollowStatus(FollowStatus followStatus);
}
