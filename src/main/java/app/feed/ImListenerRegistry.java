package app.feed;

import java.util.ArrayList;
import java.util.List;

public final class ImListenerRegistry {
    public static int pendingCount;
    public static final List<IntListener> listeners = new ArrayList<>();
    public static final LazyFactoryValue bus = LazyFactory.create(StringTable.lookup(567));

    /**
     * Casts the held value to EventBusSubscriber; a value of any other type throws ClassCastException.
     */
    public static EventBusSubscriber getEventBus() {
        return (EventBusSubscriber) bus.getValue();
    }
}
