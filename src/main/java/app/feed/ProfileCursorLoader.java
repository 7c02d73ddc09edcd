/*
 * Profile feed controller that fetches a user's private items with timestamp requests paged by
 * maxCursor.
 */
package app.feed;

public final class ProfileCursorLoader extends ProfileFeedController {
   public ProfileCursorLoader(String userId, boolean isSelf) {
      super(userId, isSelf);
   }

   @Override
   public final TaskExecutor createTask(TimedRequest request) {
      return UserItemsFetcher.fetchUserPrivates((TimestampRequest) request);
   }

   @Override
   public final boolean matchesRequest(Object o) {
      if (!(o instanceof TimestampRequest)) {
         return false;
      }
      // Only a TimestampRequest whose timestamp equals the current maxCursor matches, for example
      // 1700 against 1700.
      return ((TimestampRequest) o).timestamp == maxCursor;
   }

   @Override
   public final TimedRequest newRequest(int type) {
      int requestType = requestTypeOf(type);
      // Type 1 starts over from the first page
      long cursor = type != 1 ? maxCursor : 0L;
      return new TimestampRequest(type, userId, cursor, requestType);
   }
}
