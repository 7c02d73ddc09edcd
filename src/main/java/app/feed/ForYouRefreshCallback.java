package app.feed;

import com.ss.android.ugc.aweme.main.homepage.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

/**
 * Runs once the top tab has switched to For You: refreshes the feed there and records in
 * loadMore whether the refresh turned into a load-more.
 */
public final class ForYouRefreshCallback implements Function0<Unit> {
    public final MainActivity activity;
    public final Ref.BooleanRef loadMore;
    public final boolean throttle;

    public ForYouRefreshCallback(MainActivity activity, Ref.BooleanRef loadMore, boolean throttle) {
        this.activity = activity;
        this.loadMore = loadMore;
        this.throttle = throttle;
    }

    @Override
    public Unit invoke() {
        loadMore.element = activity.refreshFeedWithThrottle(throttle);
        return Unit.INSTANCE;
    }
}
