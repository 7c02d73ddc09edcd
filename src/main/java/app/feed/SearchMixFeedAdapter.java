/*
 * Adapts generic JSON feed parsing to SearchMixFeedList pages. Raw field names are mapped onto the
 * list's fields, and each item map becomes a RecordFeedResponse through Gson. When item arrays are
 * copied, aweme_info objects are rewritten. Both cursor keys read the list's single cursor. Pages
 * merge by appending items and taking the newer page's cursor and hasMore.
 */
package app.feed;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.ss.android.ugc.aweme.main.homepage.fragment.data.discover.SearchMixFeedList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SearchMixFeedAdapter extends JsonAwemeParser {

    public SearchMixFeedAdapter(
            Gson gson,
            Map map) {
        super(gson, map);
    }

    @Override
    public final long getCursorValue(String key, PagedResponse response) {
        SearchMixFeedList list = (SearchMixFeedList) response;
        // The switch on hashCode, confirmed by equals, matches the two cursor keys. Both read the
        // same cursor, and any other key, or a hash collision with a different string, gives 0.
        switch (key.hashCode()) {
            case -1349119146:
                if (key.equals("cursor")) {
                    return list.getCursor();
                }
                break;
            case 868635281:
                if (key.equals("max_cursor")) {
                    return list.getCursor();
                }
                break;
        }
        return 0L;
    }

    @Override
    public final PagedResponse createResponse() {
        return new SearchMixFeedList();
    }

    @Override
    public final PagedResponse ensureItems(PagedResponse response) {
        SearchMixFeedList list = (SearchMixFeedList) response;
        // Replaces a null item list with an empty one, so the later addAll in mergeResponse and
        // the loop in trackRequest have a list to work on.
        if (list.getItems() == null) {
            list.setItems(new ArrayList<>());
        }
        return list;
    }

    @Override
    public final Object parseItem(Map map) {
        // Each raw map becomes a RecordFeedResponse, the item type that trackRequest later reads.
        return gson.fromJson(gson.toJson(map), RecordFeedResponse.class);
    }

    @Override
    public final String mapFieldName(String name) {
        // Maps raw JSON names onto the list's fields. max_cursor folds into cursor, list becomes
        // data, and any unknown name gives an empty string.
        switch (name) {
            case "cursor":
                return "cursor";
            case "max_cursor":
                return "cursor";
            case "has_more":
                return "has_more";
            case "list":
                return "data";
            default:
                return "";
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public final JSONArray copyAwemeInfo(JSONArray array) {
        try {
            JSONArray result = new JSONArray();
            int length = array.length();
            if (length >= 0) {
                int index = 0;
                while (true) {
                    JSONObject source = JsonToMapUtils.INSTANCE.optJsonObject(array, index);
                    // Only entries that are JSON objects are copied, key by key, into a new
                    // object; other entries get nothing at their index.
                    if (source != null) {
                        JSONObject copy = new JSONObject();
                        Iterator keys = source.keys();
                        while (keys.hasNext()) {
                            String key = (String) keys.next();
                            Object value;
                            // An aweme_info value is converted through
                            // JsonAwemeParser.convertAwemeInfo only when it is a JSON object;
                            // every other value is copied as it is.
                            if (TextUtils.equals(key, "aweme_info") && source.get(key) instanceof JSONObject) {
                                Object awemeInfo = source.get(key);
                                Objects.requireNonNull(awemeInfo, "");
                                value = JsonAwemeParser.convertAwemeInfo((JSONObject) awemeInfo);
                            } else {
                                value = source.get(key);
                            }
                            copy.put(key, value);
                        }
                        // Stored at the same index, so the items keep their order.
                        result.put(index, copy);
                    }
                    if (index == length) {
                        break;
                    }
                    ++index;
                }
            }
            return result;
        } catch (Throwable thrown) {
            // Checked JSON exceptions are thrown on unchanged, without wrapping or declaring them.
            throw rethrow(thrown);
        }
    }

    /**
     * Reports the awemeInfo of every item under the page's request id. This relies on items being
     * non-null, as ensureItems ensures.
     */
    @Override
    public final void trackRequest(AwemeRequestTracker tracker, PagedResponse response) {
        SearchMixFeedList list = (SearchMixFeedList) response;
        String requestId = list.getRequestId();
        Iterable items = list.getItems();
        // Presized to the item count, or to 10 when the size can't be known.
        Collection awemes = new ArrayList(CollectionUtils.sizeOrDefault(items, 10));

        for (RecordFeedResponse item : (Iterable<RecordFeedResponse>) items) {
            awemes.add(item.awemeInfo);
        }
        tracker.recordItems((List) awemes, requestId, false);
    }

    @Override
    public final void mergeResponse(PagedResponse currentPage, PagedResponse newPage) {
        SearchMixFeedList current = (SearchMixFeedList) currentPage;
        SearchMixFeedList next = (SearchMixFeedList) newPage;
        // Appends the new page's items and adopts its cursor and hasMore, so the merged page
        // continues from the newest page. For example, 10 items plus 8 give 18, with the second
        // page's cursor.
        current.getItems().addAll(next.getItems());
        current.setCursor(next.getCursor());
        current.hasMore = next.isHasMore();
    }

    // Rethrows checked JSON exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable is thrown as it is; the return
        // type only lets callers write throw.
        throw (T) thrown;
    }
}
