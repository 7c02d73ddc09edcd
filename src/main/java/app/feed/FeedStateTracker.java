/*
 * Carries two atomic counters and a lazily built set of HomePageCallback listeners, while a static
 * lazy value supplies a shared instance through FeedStateAccessor. The copy-on-write listener set
 * can be iterated while others register.
 */
package app.feed;

import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicInteger;

public final class FeedStateTracker {
    public static final LazyFactoryValue sharedLazy = LazyFactory.create(StringTable.getArray(675));
    public volatile AtomicInteger refreshCount = new AtomicInteger(0);
    public volatile AtomicInteger loadCount = new AtomicInteger(0);
    public final LazyFactoryValue listenersLazy = LazyFactory.create(StringTable.getArray(676));

    public final CopyOnWriteArraySet<HomePageCallback> getListeners() {
        return (CopyOnWriteArraySet) listenersLazy.getValue();
    }
}
