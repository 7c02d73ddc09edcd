/*
 * Serves batch detail lookups by delegating to the shared BatchAwemeFetcher instance, while the
 * paged feed methods report no items and no further pages.
 */
package app.feed;

import kotlin.collections.EmptyList;

import com.ss.android.ugc.aweme.main.model.BatchDetailList;

import java.util.List;

// 批量数据源实现
public final class BatchDataSourceImpl implements FeedListService {

    /**
     * Bound to the singleton when the object is built, so every instance of this class uses the
     * same fetcher.
     */
    public final BatchAwemeFetcher repo = BatchAwemeFetcher.INSTANCE;

    @Override
    public BatchDetailList fetchBatchDetails(List<String> awemeIds) {
        return repo.fetchBatchDetails(awemeIds);
    }

    /**
     * Both list methods ignore tag and count and return the same EmptyList.INSTANCE.
     */
    @Override
    public List<VideoMessage> getAwemes(String tag, int count) {
        return EmptyList.INSTANCE;
    }

    @Override
    public List<VideoMessage> getCachedAwemes(String tag, int count) {
        return EmptyList.INSTANCE;
    }

    @Override
    public boolean hasMore() {
        return false;
    }
}
