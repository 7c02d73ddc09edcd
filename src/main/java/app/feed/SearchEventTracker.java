package app.feed;

import app.TrendingWordsHelper;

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
        Map<String, String> map = TrendingWordsHelper.buildParams(params.aweme, params.clickStartTime, params.enterFrom);
        map.put("comment_id", params.enterMethod == null ? "" : params.enterMethod);
        return map;
    }
}
