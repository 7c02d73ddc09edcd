/*
 * Plugs FeedItemList pages into the JsonAwemeParser paging flow. createResponse and ensureItems
 * give an empty page with a non-null list, parseItem turns each raw map into an Aweme, and
 * mergeResponse folds a later page into an earlier one. Unlike the single-cursor helpers, it keeps
 * "cursor" and "max_cursor" apart in both key mapping and cursor reads.
 */
package app.feed;

import com.google.gson.Gson;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.main.homepage.fragment.data.model.FeedItemList;

import java.util.ArrayList;
import java.util.Map;

public final class FeedItemListHelper extends JsonAwemeParser {
    public FeedItemListHelper(Gson gson, Map map) {
        super(gson, map);
    }

    @Override
    public final long getCursorValue(String str, PagedResponse pagedResponse) {
        FeedItemList feedItemList = (FeedItemList) pagedResponse;
        // "max_cursor" reads getMaxCursor and "cursor" reads getCursor; any other key returns 0.
        switch (str.hashCode()) {
            case -1349119146:
                if (str.equals("cursor")) {
                    return feedItemList.getCursor();
                }
                break;
            case 868635281:
                if (str.equals("max_cursor")) {
                    return feedItemList.getMaxCursor();
                }
                break;
        }
        return 0L;
    }

    @Override
    public final PagedResponse createResponse() {
        return new FeedItemList();
    }

    @Override
    public final PagedResponse ensureItems(PagedResponse pagedResponse) {
        FeedItemList feedItemList = (FeedItemList) pagedResponse;
        if (feedItemList.getItems() == null) {
            feedItemList.setItems(new ArrayList());
        }
        return feedItemList;
    }

    @Override
    public final Object parseItem(Map map) {
        // Converts through a JSON round trip with the shared gson rather than reading map entries
        // by hand.
        return gson.fromJson(gson.toJson(map), Aweme.class);
    }

    @Override
    public final String mapFieldName(String str) {
        switch (str) {
            case "list":
                return "aweme_list";
            case "max_cursor":
                return "max_cursor";
            case "cursor":
                return "cursor";
            case "has_more":
                return "has_more";
            default:
                // Unknown keys yield the empty string, not null.
                return "";
        }
    }

    @Override
    public final void trackRequest(AwemeRequestTracker awemeRequestTracker, PagedResponse pagedResponse) {
        FeedItemList feedItemList = (FeedItemList) pagedResponse;
        String requestId = feedItemList.getRequestId();
        awemeRequestTracker.recordItems(feedItemList.getItems(), requestId, false);
    }

    @Override
    public final void mergeResponse(PagedResponse pagedResponse, PagedResponse pagedResponse2) {
        FeedItemList feedItemList = (FeedItemList) pagedResponse;
        FeedItemList feedItemList2 = (FeedItemList) pagedResponse2;
        // Appending requires both item lists to be non-null. hasMore and both cursors are then
        // overwritten from the newer page: cursor 20 and max_cursor 40 replace 10 and 30, whatever
        // the older page held.
        feedItemList.getItems().addAll(feedItemList2.getItems());
        feedItemList.hasMore = feedItemList2.hasMore;
        feedItemList.setCursor(feedItemList2.getCursor());
        feedItemList.setMaxCursor(feedItemList2.getMaxCursor());
    }
}
