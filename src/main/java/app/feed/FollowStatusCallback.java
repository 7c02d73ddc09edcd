/*
 * A callback that receives either a FollowStatus or the Exception that prevented one.
 */
package app.feed;

import com.ss.android.ugc.aweme.profile.model.FollowStatus;

public interface FollowStatusCallback {
    void onSuccess(FollowStatus followStatus);

    void onError(Exception exc);
}
