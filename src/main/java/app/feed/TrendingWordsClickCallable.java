/*
 * Builds and logs one "trending_words_click" event when called. Each field comes from the
 * constructor arguments, with null turned into an empty string, and the call returns Unit so it
 * fits Kotlin-style callables.
 */
package app.feed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class TrendingWordsClickCallable<V> implements Callable {
    public String searchPosition;
    public String tabName;
    public String wordsContent;
    public String imprId;
    public String groupId;
    public String enterGroupId;
    public int isFromOutside;

    public TrendingWordsClickCallable(int isFromOutside, String searchPosition, String tabName, String wordsContent, String imprId, String groupId, String enterGroupId) {
        this.isFromOutside = isFromOutside;
        this.searchPosition = searchPosition;
        this.tabName = tabName;
        this.wordsContent = wordsContent;
        this.imprId = imprId;
        this.groupId = groupId;
        this.enterGroupId = enterGroupId;
    }

    @Override
    public final Object call() {
        // LinkedHashMap keeps the keys in insertion order in the logged map.
        Map<String, String> params = new LinkedHashMap<>();

        params.put("is_from_outside", String.valueOf(this.isFromOutside));
        // Search position and tab name pass through PageEventMapper.mapPageName before logging; a
        // null result is logged as an empty string.
        String str = PageEventMapper.mapPageName(this.searchPosition);
        if (str == null) {
            str = "";
        }
        params.put("search_position", str);
        str = PageEventMapper.mapPageName(this.tabName);
        if (str == null) {
            str = "";
        }
        params.put("tab_name", str);

        // words_source and words_position are fixed literals, so every event reports the outer
        // search bar at position 0.
        params.put("words_source", "search_bar_outer");
        str = this.wordsContent;
        if (str == null) {
            str = "";
        }

        params.put("words_content", str);
        params.put("words_position", "0");

        str = this.imprId;
        if (str == null) {
            str = "";
        }

        params.put("impr_id", str);

        str = this.groupId;
        if (str == null) {
            str = "";
        }
        params.put("group_id", str);

        str = this.enterGroupId;
        if (str == null) {
            str = "";
        }
        params.put("enter_group_id", str);

        // enterGroupId fills both enter_group_id and last_from_group_id, and its raw value,
        // possibly null, is also handed to SearchSessionTracker to produce last_feed_group_id.
        str = this.enterGroupId;
        if (str == null) {
            str = "";
        }
        params.put("last_from_group_id", str);
        params.put("last_feed_group_id", SearchSessionTracker.resolveFeedGroupId(this.enterGroupId));
        AppLogEventTracker.logMap("trending_words_click", params);
        return Unit.INSTANCE;
    }
}
