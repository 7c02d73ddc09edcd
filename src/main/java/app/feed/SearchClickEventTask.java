/*
 * Logs a search click under an event name chosen by the caller, with entry source, keyword, search
 * id, group id, target user id and search result id as parameters.
 */
package app.feed;

import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Pair;
import kotlin.Unit;

public final class SearchClickEventTask<V> implements Callable<Object> {
    public String eventName;
    public String enterFrom;
    public String searchKeyword;
    public String searchId;
    public String groupId;
    public String toUserId;
    public String searchResultId;

    public SearchClickEventTask(String str, String str2, String str3, String str4, String str5, String str6, String str7) {
        this.eventName = str;
        this.enterFrom = str2;
        this.searchKeyword = str3;
        this.searchId = str4;
        this.groupId = str5;
        this.toUserId = str6;
        this.searchResultId = str7;
    }

    @Override
    public final Object call() {
        String str = this.eventName;
        // The six values go in as given under fixed keys; the event name is passed separately and
        // is not one of them.
        Map params = MapUtils.mutableFromPairs(new Pair[]{new Pair("enter_from", this.enterFrom), new Pair("search_keyword", this.searchKeyword), new Pair("search_id", this.searchId), new Pair("group_id", this.groupId), new Pair("to_user_id", this.toUserId), new Pair("search_result_id", this.searchResultId)});
        AppEventLogger.logMap(str, params);
        return Unit.INSTANCE;
    }
}
