/*
 * Copies an AwemeListResponse into a new FeedItemList, field by field. A null response is allowed
 * and yields a list with zero cursors, hasMore 0, null items, an empty request id and status
 * message, status and error codes 0, and null filter reasons, extra and log data. Strings that
 * come back null are replaced with the empty string.
 */
package app.feed;

import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.feed.model.LogPbBean;
import com.ss.android.ugc.aweme.main.homepage.fragment.data.model.FeedItemList;
import com.ss.android.ugc.aweme.profile.aweme.model.AwemeListResponse;

public final class FeedItemListConverter {
    public static FeedItemList convert(AwemeListResponse response) {
        FeedItemList result = new FeedItemList();

        // Each field repeats the null check on response, so one missing response never throws
        // here.
        result.minCursor = response != null ? response.minCursor : 0L;
        result.setMaxCursor(response != null ? response.maxCursor : 0L);
        result.setCursor(response != null ? response.cursor : 0L);
        result.hasMore = response != null ? response.hasMore : 0;
        result.setItems(response != null ? response.items : null);

        String requestId = "";
        if (response != null) {
            String rid = response.getRequestId();
            if (rid != null) requestId = rid;
        }
        result.setRequestId(requestId);

        result.status_code = response != null ? response.status_code : 0;
        result.status_msg = "";
        if (response != null) {
            String msg = response.status_msg;
            if (msg != null) result.status_msg = msg;
        }

        result.error_code = response != null ? response.error_code : 0;
        result.filterReason = response != null ? response.getFilterReasonsValue() : null;

        BaseResponse.ServerTimeExtra base = null;
        if (response != null) base = response.extra;
        FatalItemsInfo extraInfo = null;
        // The extra info object exists only when the response carries server time data, and then
        // only its now value is copied, into updateTime.
        if (base != null) {
            extraInfo = new FatalItemsInfo();
            extraInfo.updateTime = base.now;
        }
        result.extra = extraInfo;

        LogPbBean logPb = null;
        if (response != null) logPb = response.logPb;
        result.setLogPb(logPb);

        // The request id is written again after setLogPb, with the same null-to-empty rule, so it
        // ends as the response's id or "".
        String finalRequestId = "";
        if (response != null) {
            String rid = response.getRequestId();
            if (rid != null) finalRequestId = rid;
        }
        result.setRequestId(finalRequestId);

        return result;
    }
}
