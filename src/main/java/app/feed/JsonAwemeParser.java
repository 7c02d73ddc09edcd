package app.feed;

import com.google.gson.Gson;
import com.ss.android.ugc.aweme.utils.GsonHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads and writes one kind of paged aweme list (FeedItemList, CursorAwemeListResponse, SearchMix ...)
 * for the list pages' shared state. A subclass knows its response type, its JSON field names and
 * how two pages merge; this class picks the subclass for a page type and turns typed items back
 * into the raw maps the page state lists hold.
 */
public abstract class JsonAwemeParser {
    public final Gson gson;
    /** Page states by page key: "list", "has_more", "cursor", "max_cursor", "backtrace". */
    public final Map<String, Map<String, Object>> sections;

    public JsonAwemeParser(Gson gson, Map sections) {
        this.gson = gson;
        this.sections = sections;
    }

    /**
     * The parser of a page type: the aweme lists of music, challenge, effect and marketplace pages
     * have one cursor, the video search list is a SearchMix, every other page a FeedItemList.
     */
    public static JsonAwemeParser forKey(String pageType) {
        Gson gson = GsonHolder.getInstance().getGson();
        Map pageStates = EventBusPoster.pageStates;
        if (pageType != null) {
            switch (pageType) {
                case "music":
                case "challenge":
                case "effect":
                case "marketplace":
                    return new CursorListHelper(gson, pageStates);
                case "search_videos":
                    return new SearchMixHelper(gson, pageStates);
            }
        }
        return new FeedItemListHelper(gson, pageStates);
    }

    /** The aweme JSON in the form the page state keeps: a copy under the API's own field names. */
    public static JSONObject convertAwemeInfo(JSONObject awemeInfo) {
        try {
            return new JSONObject(awemeInfo.toString());
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public abstract long getCursorValue(String key, PagedResponse response);

    public abstract PagedResponse createResponse();

    /** Gives the response a non-null item list, so merging and tracking can iterate it. */
    public abstract PagedResponse ensureItems(PagedResponse response);

    public abstract Object parseItem(Map map);

    /** The JSON key of a logical field ("list", "cursor", "max_cursor", "has_more"). */
    public abstract String mapFieldName(String name);

    public abstract void trackRequest(AwemeRequestTracker tracker, PagedResponse response);

    public abstract void mergeResponse(PagedResponse current, PagedResponse next);

    /** A new array whose aweme objects went through convertAwemeInfo; other entries stay as they are. */
    public JSONArray copyAwemeInfo(JSONArray array) {
        JSONArray result = new JSONArray();
        for (int i = 0; i < array.length(); i++) {
            Object item = array.opt(i);
            result.put(item instanceof JSONObject ? convertAwemeInfo((JSONObject) item) : item);
        }
        return result;
    }

    /** Appends typed items to a page state's raw "list" as maps, converted like a list response. */
    public void appendItems(Map section, List items) {
        if (section == null || items == null) {
            return;
        }
        List list = (List) section.get("list");
        if (list == null) {
            list = new ArrayList();
            section.put("list", list);
        }
        try {
            list.addAll(JsonToMapUtils.INSTANCE.toList(copyAwemeInfo(new JSONArray(gson.toJson(items)))));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
