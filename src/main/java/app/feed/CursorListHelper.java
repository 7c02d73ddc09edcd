/*
 * Fits CursorAwemeListResponse pages into the JsonAwemeParser paging flow. createResponse gives a
 * fresh page, ensureItems guarantees a non-null item list, parseItem turns each raw JSON map into
 * an Aweme, and mergeResponse folds a later page into an earlier one, taking over its paging
 * state.
 */
package app.feed;

import com.google.gson.Gson;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.ArrayList;
import java.util.Map;

/**
 * Paging adapter for CursorAwemeListResponse, which has a single cursor. "max_cursor" is mapped to, and
 * read from, that same field.
 */
public final class CursorListHelper extends JsonAwemeParser {
    public CursorListHelper(Gson gson, Map map) {
        super(gson, map);
    }

    @Override
    public final long getCursorValue(String str, PagedResponse pagedResponse) {
        CursorAwemeListResponse awemeListResponse3 = (CursorAwemeListResponse) pagedResponse;
        // A string switch done as hashCode plus equals. Any key other than the two cursor names,
        // "has_more" included, falls through to 0.
        switch (str.hashCode()) {
            case -1349119146:
                if (str.equals("cursor")) {
                    return awemeListResponse3.getCursor();
                }
                break;
            case 868635281:
                if (str.equals("max_cursor")) {
                    return awemeListResponse3.getCursor();
                }
                break;
        }
        return 0L;
    }

    @Override
    public final PagedResponse createResponse() {
        return new CursorAwemeListResponse();
    }

    @Override
    public final PagedResponse ensureItems(PagedResponse pagedResponse) {
        CursorAwemeListResponse awemeListResponse3 = (CursorAwemeListResponse) pagedResponse;
        if (awemeListResponse3.getItems() == null) {
            awemeListResponse3.setItems(new ArrayList());
        }
        return awemeListResponse3;
    }

    @Override
    public final Object parseItem(Map map) {
        // Round-trips the map through JSON with the shared gson, so Gson's normal field binding
        // fills the Aweme from the map's contents.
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
                // Unknown keys map to the empty string rather than null.
                return "";
        }
    }

    @Override
    public final void trackRequest(AwemeRequestTracker awemeRequestTracker, PagedResponse pagedResponse) {
        CursorAwemeListResponse awemeListResponse3 = (CursorAwemeListResponse) pagedResponse;
        String requestId = awemeListResponse3.getRequestId();
        awemeRequestTracker.recordItems(awemeListResponse3.getItems(), requestId, false);
    }

    @Override
    public final void mergeResponse(PagedResponse pagedResponse, PagedResponse pagedResponse2) {
        CursorAwemeListResponse awemeListResponse3 = (CursorAwemeListResponse) pagedResponse;
        CursorAwemeListResponse awemeListResponse32 = (CursorAwemeListResponse) pagedResponse2;
        // Both item lists must be non-null, since addAll throws on a null argument, so run
        // ensureItems on each page first. Example: 10 items with cursor 10 merged with a page of 8
        // items, cursor 18 and has_more false gives 18 items, cursor 18 and has_more false.
        awemeListResponse3.getItems().addAll(awemeListResponse32.getItems());
        awemeListResponse3.setCursor(awemeListResponse32.getCursor());
        awemeListResponse3.setIsHasMore(awemeListResponse32.isHasMore());
    }
}
