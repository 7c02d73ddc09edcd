/*
 * Fits SearchMix search results into the JsonAwemeParser paging flow. createResponse gives a fresh
 * SearchMix, ensureItems a non-null list, parseItem Aweme items from raw maps, and mergeResponse
 * folds the next page into the earlier one. Like the single-cursor helper, "cursor" and
 * "max_cursor" both map to and read the one cursor field.
 */
package app.feed;

import com.google.gson.Gson;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.main.homepage.fragment.data.discover.SearchMix;

import java.util.ArrayList;
import java.util.Map;

public final class SearchMixHelper extends JsonAwemeParser {
    public SearchMixHelper(Gson gson, Map map) {
        super(gson, map);
    }

    @Override
    public final long getCursorValue(String str, PagedResponse pagedResponse) {
        SearchMix searchMix = (SearchMix) pagedResponse;
        // Any key other than the two cursor names yields 0.
        switch (str.hashCode()) {
            case -1349119146:
                if (str.equals("cursor")) {
                    return searchMix.getCursor();
                }
                break;
            case 868635281:
                if (str.equals("max_cursor")) {
                    return searchMix.getCursor();
                }
                break;
        }
        return 0L;
    }

    @Override
    public final PagedResponse createResponse() {
        return new SearchMix();
    }

    @Override
    public final PagedResponse ensureItems(PagedResponse pagedResponse) {
        SearchMix searchMix = (SearchMix) pagedResponse;
        if (searchMix.getItems() == null) {
            // Writes the awemeList field directly when getItems reports null.
            searchMix.awemeList = new ArrayList();
        }
        return searchMix;
    }

    @Override
    public final Object parseItem(Map map) {
        return gson.fromJson(gson.toJson(map), Aweme.class);
    }

    @Override
    public final String mapFieldName(String str) {
        switch (str) {
            case "list":
                return "aweme_list";
            case "max_cursor":
                return "cursor";
            case "cursor":
                return "cursor";
            case "has_more":
                return "has_more";
            default:
                // Unknown keys give the empty string.
                return "";
        }
    }

    @Override
    public final void trackRequest(AwemeRequestTracker awemeRequestTracker, PagedResponse pagedResponse) {
        SearchMix searchMix = (SearchMix) pagedResponse;
        String requestId = searchMix.getRequestId();
        awemeRequestTracker.recordItems(searchMix.getItems(), requestId, false);
    }

    @Override
    public final void mergeResponse(PagedResponse pagedResponse, PagedResponse pagedResponse2) {
        SearchMix searchMix = (SearchMix) pagedResponse;
        SearchMix searchMix2 = (SearchMix) pagedResponse2;
        // Both lists must be non-null for addAll. Besides cursor and has_more, the newer page's
        // backtrace replaces the older one, so the merged result carries only the latest page's
        // value.
        searchMix.getItems().addAll(searchMix2.getItems());
        searchMix.setCursor(searchMix2.getCursor());
        searchMix.hasMore = searchMix2.isHasMore();
        searchMix.setBacktrace(searchMix2.getBacktrace());
    }
}
