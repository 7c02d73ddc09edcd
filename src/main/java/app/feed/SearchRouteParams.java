package app.feed;

import com.bytedance.hybrid.spark.SparkContext;

import feed.SearchResultStatsHolder;

/**
 * The search a spark search page is opened with: its first keyword, destination tab, enter method
 * and enter from. Registered on the page's context, it learns the page's host when the page is
 * created; once the page has finished loading it puts the search into that activity's params,
 * as the search activity does for its own page, so the result pages can read them.
 */
public final class SearchRouteParams extends SelfTypedHolder implements AdLynxOwner {
    public final String firstKeyword;
    public final String destination;
    public final String enterMethod;
    public final String enterFrom;
    /** The activity whose params take the search; when null, the page's host activity is used. */
    public BaseEventActivity activity;
    public SparkContext sparkContext;

    public SearchRouteParams(String firstKeyword, String destination, String enterMethod, String enterFrom, BaseEventActivity activity) {
        this.firstKeyword = firstKeyword;
        this.destination = destination;
        this.enterMethod = enterMethod;
        this.enterFrom = enterFrom;
        this.activity = activity;
    }

    @Override
    public void onCreate(SparkContext context) {
        super.onCreate(context);
        this.sparkContext = context;
    }

    @Override
    public void onDestroyWith(SparkContext context) {
        super.onDestroyWith(context);
        this.sparkContext = null;
    }

    @Override
    public void onPageFinished() {
        BaseEventActivity target = this.activity;
        // The host is read now rather than at creation, since the context has none before the
        // page is shown.
        if (target == null && sparkContext != null && sparkContext.LD() instanceof BaseEventActivity) {
            target = (BaseEventActivity) sparkContext.LD();
        }
        if (target != null) {
            new SearchResultStatsHolder(target, firstKeyword, destination, enterMethod, enterFrom).invoke();
        }
    }
}
