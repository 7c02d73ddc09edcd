/*
 * Contract for fetching the details of many items as one BatchDetailList, given their id strings.
 */
package app.feed;

import com.ss.android.ugc.aweme.main.model.BatchDetailList;

import java.util.List;

public interface BatchDetailFetcher {
    BatchDetailList fetchBatchDetails(List<String> ids);
}
