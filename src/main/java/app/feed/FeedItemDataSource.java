/*
 * Data loader that fetches items for the ids in the local digg list. Requests come from
 * `createRequest`, tasks from `BatchItemsLoader`, and each response is reported as-is without
 * merging pages.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

public final class FeedItemDataSource extends DataLoader {
  public FeedItemDataSource() {
    super("");
  }

  @Override
  public final TaskExecutor createTask(TimedRequest request) {
    TaskExecutor loadBatchItems =
        BatchItemsLoader.loadBatchItems((AwemeIdsRequest) request);
    return loadBatchItems;
  }

  @Override
  public final void load(
      TimedRequest request, CursorPagedResponse pagedResponse2) {
    // Response items and the has-more flag go straight into the result. Earlier pages are not
    // appended.
    List dataItem = pagedResponse2.getDataItem();
    boolean hasMoreData = pagedResponse2.hasMoreData();
    DataResult dataResult =
        new DataResult<Aweme>(dataItem, hasMoreData, false, null, false, 28);
    notifyResult(dataResult, null, false);
  }

  @Override
  public final TimedRequest createRequest(int i) {
    // The request type argument is ignored. Every request is type 1 and carries the digg list as
    // it is now.
    List<String> diggList = UnloginDiggServiceProxy.INSTANCE.getDiggList();
    AwemeIdsRequest awemeIdsRequest = new AwemeIdsRequest(diggList);
    return awemeIdsRequest;
  }

  @Override
  public final String getCacheKey() {
    // An empty cache key is returned for every call.
    return "";
  }
}
