/*
 * In load state 1 or 2, when relation auth is enabled and a response arrives with no friends
 * entries, it replaces the model's feed list with a one-entry response. That response holds a
 * placeholder video and has hasMore set to false. The pipeline proceeds in every case.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

/**
 * 好友列表为空时，放入一个占位视频
 */
public final class FriendsFeedStep implements FeedLayer<FeedEvent<FriendsFeedResponse>, FeedLoadModel> {

    public boolean shouldIntercept(PipelineStepContext<FeedEvent<FriendsFeedResponse>, FeedLoadModel> state) {
        FeedLoadModel it = state.getModel();
        return it.loadState == 1 || it.loadState == 2;
    }

    public void intercept(PipelineStepContext<FeedEvent<FriendsFeedResponse>, FeedLoadModel> state) {
        FeedLoadModel feedLoadModel = state.getModel();
        FeedEvent<FriendsFeedResponse> event = state.getEvent();
        FriendsFeedResponse result = event.data;

        if (RelationAuthCheck.isRelationAuthEnabled() && result != null) {
            List<FriendsFeed> friends = result.friends;
            // A null friends list and an empty one are treated the same.
            if (friends == null || friends.isEmpty()) {
                Boolean hasMore  = false;
                FriendsFeed[] awemeList = new FriendsFeed[1];
                Aweme aweme = new Aweme();
                // The placeholder gets aid friends_aweme and aweme type 9996, and no other fields
                // are set here.
                aweme.aid = "friends_aweme";
                aweme.awemeType = 9996;
                awemeList[0] = new FriendsFeed(aweme, 0, 2);
                feedLoadModel.feedItemList = new FriendsFeedResponse(hasMore, MutableListUtils.toList(awemeList));
            }
        }

        state.proceed();
    }
}
