/*
 * Mutable view over a RelationStatus: read the status, or set its code and its followed and
 * follower flags.
 */
package app.feed;

import com.ss.android.ugc.aweme.friends.model.RelationStatus;

public interface RelationStatusHolder {
    RelationStatus getStatus();

    void setStatusCode(int statusCode);

    void setFollowed(boolean followed);

    void setFollower(boolean follower);
}
