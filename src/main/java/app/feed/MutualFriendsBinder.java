package app.feed;

import android.view.View;
import android.widget.TextView;

import com.ss.android.ugc.aweme.friends.model.RecUser;
import com.ss.android.ugc.aweme.profile.model.MatchedFriendStruct;

/**
 * Fills a recommended user's mutual-friends row (BigCardView): the mutual friends' avatars and
 * names in the stroke text line, and the recommendation reason in the plain text line. As in
 * TagLayout, a user without mutual friends gets the reason alone.
 */
public final class MutualFriendsBinder {
    public final RecUser user;

    public MutualFriendsBinder(RecUser user) {
        this.user = user;
    }

    /**
     * mutualView names at most maxNames users; reasonView shows the reason only when showReason is
     * set and the user has one. A line with nothing to show is hidden.
     */
    public void bindViews(TextView reasonView, TuxStrokeTextView mutualView, int maxNames, boolean showReason) {
        MatchedFriendStruct struct = user.matchedFriendStruct;
        if (FriendRecommendHelper.hasMutualFriends(struct)) {
            mutualView.setVisibility(View.VISIBLE);
            mutualView.bindMutualStruct(struct.mutualStruct, maxNames);
        } else {
            mutualView.setVisibility(View.GONE);
        }
        String reason = FriendRecommendHelper.getFriendRecommendReason(struct);
        if (showReason && reason != null) {
            reasonView.setVisibility(View.VISIBLE);
            reasonView.setText(reason);
        } else {
            reasonView.setVisibility(View.GONE);
        }
    }
}
