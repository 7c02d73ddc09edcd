/*
 * Profile feed controller for a user's reposts, paging with its own nextCursor instead of
 * maxCursor. Each response, through handleResponse or applyResponse, first moves nextCursor and
 * keeps bizExtra. It then lets the base class apply the response, and finally reports the repost
 * info. The page and tab types in that report depend on whether the profile is the user's own.
 * toResponse rebuilds a list response from the last stored result, keeping only the Aweme items.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.profile.aweme.model.AwemeListResponse;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

public final class ProfileRepostListLoader extends ProfileFeedController {
   public Map<String, Long> bizExtra;
   public long nextCursor;

   public ProfileRepostListLoader(String userId, boolean isSelf) {
      super(userId, isSelf);
   }

   private void applyRepostResponse(AwemeListItem request, AwemeListResponse response, boolean z) throws InterruptedException {
      // The next cursor is the request's timestamp plus its position; for example, 20 and 10 give
      // 30. It is set before the base call, so the new value is already in place while the base
      // class applies the response.
      nextCursor = request.timestamp + request.position;
      bizExtra = response.bizExtra;
      super.applyResponse(request, response, z);
      List<Aweme> items = response.items;
      if (items != null) {
         items.size();
      }
      ProfileRepostApi.reportRepostInfo(response, isSelf ? RepostSourcePageType.ProfileSelfPage : RepostSourcePageType.ProfileOtherPage,
            isSelf ? TabType.SelfProfileRepostTab : TabType.OtherProfileRepostTab, userId);
   }

   @Override
   public final TaskExecutor createTask(TimedRequest request) {
      return ProfileRepostApi.fetchReposts((AwemeListItem) request);
   }

   @Override
   public final List<Aweme> getAwemeItems() {
      Pair<DataResult<Object>, DataException> pair = getLastResult();
      // Returns null when there is no last result, no data in it, or no items. Otherwise it
      // returns a new list with all non-Aweme entries filtered out.
      if (pair != null) {
         DataResult result = pair.getFirst();
         if (result != null) {
            Iterable iterable = result.items;
            if (iterable != null) {
               Collection collection = new ArrayList<>();
               for (Object o : iterable) {
                  if (o instanceof Aweme) {
                     collection.add(o);
                  }
               }
               return (List) collection;
            }
         }
      }
      return null;
   }

   @Override
   public final AwemeListResponse toResponse() {
      Pair<DataResult<Object>, DataException> pair = getLastResult();
      ArrayList list = null;
      if (pair != null) {
         DataResult result = pair.getFirst();
         if (result != null) {
            AwemeListResponse response = new AwemeListResponse();
            List<Aweme> awemeItems = getAwemeItems();
            // The filtered items are copied into a fresh list, and hasMore becomes 1 or 0 for the
            // response field.
            response.items = awemeItems != null ? new ArrayList<>(awemeItems) : list;
            response.maxCursor = maxCursor;
            response.minCursor = minCursor;
            response.cursor = nextCursor;
            response.hasMore = result.hasMore ? 1 : 0;
            response.logPb = logPb;
            response.bizExtra = bizExtra;
            return response;
         }
      }
      return null;
   }

   @Override
   public final void setResult(DataResult result, DataException meta, boolean z) {
      super.setResult(result, meta, z);
   }

   @Override
   public final void handleResponse(TimedRequest request, CursorPagedResponse response) throws InterruptedException {
      // Plain responses are applied with the flag set to false; applyResponse passes its own flag
      // through.
      applyRepostResponse((AwemeListItem) request, (AwemeListResponse) response, false);
   }

   @Override
   public final void applyResponse(TimedRequest request, AwemeListResponse response, boolean z) throws InterruptedException {
      applyRepostResponse((AwemeListItem) request, response, z);
   }

   @Override
   public final boolean matchesRequest(Object o) {
      if (!(o instanceof AwemeListItem)) {
         return false;
      }
      // Matching compares against nextCursor, the same value newRequest uses for every page after
      // the first.
      return ((AwemeListItem) o).timestamp == nextCursor;
   }

   @Override
   public final TimedRequest newRequest(int type) {
      int requestType = requestTypeOf(type);
      // Type 1 starts from cursor 0; any other type continues from nextCursor.
      long cursor = type != 1 ? nextCursor : 0L;
      return new AwemeListItem(type, userId, cursor, requestType);
   }
}
