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
   public final void handleResponse(TimedRequest request, PagedResponse2 response) throws InterruptedException {
      applyResponse(request, (AwemeListResponse) response, false);
   }

   @Override
   public final boolean matchesRequest(Object o) {
      // Only a request sent at the current maxCursor matches.
      return o instanceof TimestampRequest && ((TimestampRequest) o).timestamp == maxCursor;
   }

   @Override
   public final TimedRequest newRequest(int type) {
      // Type 1 starts over from the first page.
      long cursor = type != 1 ? maxCursor : 0L;
      return new TimestampRequest(type, userId, cursor, requestTypeOf(type));
   }
}
