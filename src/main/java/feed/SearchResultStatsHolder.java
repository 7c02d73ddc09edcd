package feed;

import app.feed.BaseEventActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Run once the search page has loaded: puts the search it was opened with into the activity's
 * params, where the result pages read them (getParam("search_keyword") and the like).
 */
public final class SearchResultStatsHolder implements Function0<Unit> {
    public final BaseEventActivity activity;
    public final String keyword;
    public final String destination;
    public final String enterMethod;
    public final String enterFrom;

    public SearchResultStatsHolder(BaseEventActivity activity, String keyword, String destination, String enterMethod, String enterFrom) {
        this.activity = activity;
        this.keyword = keyword;
        this.destination = destination;
        this.enterMethod = enterMethod;
        this.enterFrom = enterFrom;
    }

    @Override
    public Unit invoke() {
        activity.logEvent("search_keyword", keyword);
        activity.logEvent("destination", destination);
        activity.logEvent("enter_method", enterMethod);
        activity.logEvent("enter_from", enterFrom);
        return Unit.INSTANCE;
    }
}
