package common;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The image pipeline's event bus: one shared instance keeping its registered subscribers. */
public final class EventBusProvider {
    public static final EventBusProvider bus = new EventBusProvider();

    public final List<Object> subscribers = new CopyOnWriteArrayList<>();

    private EventBusProvider() {
    }

    public void register(Object subscriber) {
        if (!subscribers.contains(subscriber)) {
            subscribers.add(subscriber);
        }
    }
}
