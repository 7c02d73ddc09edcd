package app;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.HashMap;
import java.util.Map;

/** Params of the trending-word events of the comment panel's top search word. */
public final class TrendingWordsHelper {
    private TrendingWordsHelper() {
    }

    /**
     * word and wordId are the shown search word and its id; as in the other trending-word events,
     * the word's id goes under group_id and the item's under enter_group_id. Missing values are
     * sent as "".
     */
    public static Map<String, String> buildParams(Aweme aweme, String word, String wordId) {
        Map<String, String> map = new HashMap<>();
        map.put("words_source", "comment_top");
        map.put("words_position", "0");
        map.put("words_content", word == null ? "" : word);
        map.put("group_id", wordId == null ? "" : wordId);
        map.put("enter_group_id", aweme != null && aweme.aid != null ? aweme.aid : "");
        return map;
    }
}
