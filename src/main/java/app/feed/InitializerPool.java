package app.feed;

import kotlin.jvm.functions.Function0;

/**
 * Numbered initializers with no captured value, for lazy fields; each index is one body.
 * 477: the friends feed's list presenter (FriendsFeedFragment.viewModelLazy).
 */
public final class InitializerPool {
    private InitializerPool() {
    }

    public static Function0<Object> get(int index) {
        switch (index) {
            case 477:
                return FeedListPresenterImpl::new;
            default:
                throw new IllegalArgumentException("no initializer " + index);
        }
    }
}
