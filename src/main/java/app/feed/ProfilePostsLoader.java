package app.feed;

import com.ss.android.ugc.aweme.profile.aweme.model.AwemeListResponse;

/**
 * Pages a user's public posts by the max cursor the server sends back.
 */
public final class ProfilePostsLoader extends ProfileFeedController {
   public final String secUid;

   public ProfilePostsLoader(String userId, String secUid, boolean isSelf) {
      super(userId, isSelf);
      this.secUid = secUid;
   }

   @Override
   public final TaskExecutor createTask(TimedRequest request) {
      TimestampRequest page = (TimestampRequest) request;
      // Cursor 0 asks for the first page (mode 1); any other cursor continues (mode 2). Private
      // items are asked for only where the private tab may show.
      int mode = page.timestamp == 0L ? 1 : 2;
      int showPrivate = ProfileTabsHelper.INSTANCE.canShowPrivateTab(userId) ? 1 : 0;
      return UserItemsFetcher.fetchUserPublics(new ProfilePublicRequest(mode, page.timestamp, page.timestamp, userId, secUid, page.count, showPrivate));
   }

   @Override
   public final void handleResponse(TimedRequest request, CursorPagedResponse response) throws InterruptedException {
      applyResponse(request, (AwemeListResponse) response, false);
      // The signed-in user's first page starts with the drafts row (AwemeListAdapter's DraftListFooterInfo)
      // while drafts are saved, as the profile viewer queries them.
      if (isSelf && request.requestType == 1) {
         ProfileViewerManager viewer = ViewerViewModelHolder.get();
         viewer.refreshProfile();
         DraftsDescInfo drafts = viewer.getDraftInfo();
         DataResult<Object> result = getLastResult() != null ? getLastResult().getFirst() : null;
         if (drafts.count > 0 && result != null && result.items != null) {
            java.util.List<Object> items = new java.util.ArrayList<>(result.items);
            items.add(0, new DraftListFooterInfo(drafts.coverUri, drafts.count));
            setResult(new DataResult<>(items, result.hasMore, result.hasError, result.cursor, result.isFiltered), getLastResult().getSecond(), false);
         }
      }
   }
}
