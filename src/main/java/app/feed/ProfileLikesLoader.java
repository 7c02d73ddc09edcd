package app.feed;

import com.ss.android.ugc.aweme.profile.aweme.model.AwemeListResponse;

/**
 * Pages the videos a user liked, each page below the max cursor the server sent back.
 */
public final class ProfileLikesLoader extends ProfileFeedController {
   public ProfileLikesLoader(String userId, boolean isSelf) {
      super(userId, isSelf);
   }

   @Override
   public final TaskExecutor createTask(TimedRequest request) {
      TimestampRequest page = (TimestampRequest) request;
      ProfileLikesRequest likes = new ProfileLikesRequest();
      likes.userId = userId;
      likes.minId = 0L;
      likes.maxId = page.timestamp;
      likes.count = page.count;
      return UserItemsFetcher.fetchUserLikes(likes);
   }

   @Override
   public final void handleResponse(TimedRequest request, CursorPagedResponse response) throws InterruptedException {
      applyResponse(request, (AwemeListResponse) response, false);
   }
}
