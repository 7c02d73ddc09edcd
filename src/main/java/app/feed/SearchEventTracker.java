package app.feed;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Events of the search word shown at the top of the comment panel. SearchServiceImpl builds the
 * params as (aweme, hint text, word, word id, comment id), so the word sits in clickStartTime,
 * its id in enterFrom and the comment id in enterMethod.
 */
public final class SearchEventTracker {

    private SearchEventTracker() {
    }

    public static Executor getExecutor() {
        return EventTracker.getExecutor();
    }

    /** The word was drawn in the comment panel. */
    public static Object trackSearchWordSug(SearchEventParams params) {
        EventTracker.logEventV3("trending_words_show", buildParams(params));
        return null;
    }

    /** The word was picked for the comment panel but kept hidden (virtual mode). */
    public static Object trackCommentTopSearchVirtualWord(SearchEventParams params) {
        EventTracker.logEventV3("trending_words_show_masked", buildParams(params));
        return null;
    }

    private static Map<String, String> buildParams(SearchEventParams params) {
        Map<String, String> map = new HashMap<>();
        map.put("words_source", "comment_top");
        map.put("words_position", "0");
        map.put("words_content", params.clickStartTime == null ? "" : params.clickStartTime);
        map.put("group_id", params.enterFrom == null ? "" : params.enterFrom);
        map.put("comment_id", params.enterMethod == null ? "" : params.enterMethod);
        map.put("enter_group_id", params.aweme != null && params.aweme.aid != null ? params.aweme.aid : "");
        return map;
    }
}
