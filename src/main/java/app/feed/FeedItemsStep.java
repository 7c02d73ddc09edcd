/*
 * Handles friends-feed responses in load state 1 or 4. It collects the video from each friends
 * entry and, when PollingManager has a config, queues a ReadRecordCallable with that config and
 * the videos. It then records the response aid in ForYouTabGuide.currentAid and proceeds.
 */
package app.feed;

import tasks.ReadRecordCallable;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 当前类的作用： 去处理 FriendsFeedResponse
 */
public final class FeedItemsStep implements FeedLayer<FeedEvent<FriendsFeedResponse>, FeedLoadModel> {

    public boolean shouldIntercept(PipelineStepContext<FeedEvent<FriendsFeedResponse>, FeedLoadModel> state) {
        FeedLoadModel it = state.getModel();
        return it.loadState == 1 || it.loadState == 4;
    }
    public void intercept(PipelineStepContext<FeedEvent<FriendsFeedResponse>, FeedLoadModel> state) {
        FeedEvent<FriendsFeedResponse> event = state.getEvent();

        FriendsFeedResponse response = event.data;

        if (response != null) {
            List<FriendsFeed> friends = response.friends;
            if (friends != null) {
                // 取出每条好友动态里的视频
                Collection<Aweme> awemes = new ArrayList<>(CollectionSizeHintUtils.sizeOrDefault(friends, 10));
                // Each entry adds its aweme as is, so an entry with a null aweme puts a null into
                // the list handed to the record task.
                for (FriendsFeed friend : friends) {
                    awemes.add(friend.aweme);
                }
                List<Aweme> videos = CollectionReadUtils.toList(awemes);
                if (videos != null) {
                    FriendsTabRepo config = PollingManager.config;
                    // Without a polling config the record task is skipped, but the aid is still
                    // recorded and the pipeline still proceeds.
                    if (config != null) {
                        TaskExecutor.execute(new ReadRecordCallable(config, videos, 2));
                    }
                }
            }
            // Runs for every non-null response, including one whose friends list is null.
            ForYouTabGuide.currentAid = response.aid;
        }

        state.proceed();
    }

}
