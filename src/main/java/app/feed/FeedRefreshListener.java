package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A pull on the feed's refresh layout refreshes the feed (type 0). */
public final class FeedRefreshListener implements Function0<Unit> {
    public final AbsFeedFragment fragment;

    public FeedRefreshListener(AbsFeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        fragment.refresh(0);
        return Unit.INSTANCE;
    }
}
