package app.feed;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * App-wide bus of named events: sinks register under an event name, and each posted event reaches
 * the sinks of its name, in the order they registered. A sink subscribed for one container only
 * gets the events of that container's session (and those of no session).
 */
public final class EventBus {
    private static final Map<String, List<Subscription>> SINKS = new ConcurrentHashMap<>();

    private static final class Subscription {
        final EventBusSubscriber sink;
        final String containerId;

        Subscription(EventBusSubscriber sink, String containerId) {
            this.sink = sink;
            this.containerId = containerId;
        }
    }

    public static void register(String name, EventBusSubscriber sink) {
        subscribe(name, sink, null);
    }

    public static void subscribe(String name, EventBusSubscriber sink) {
        subscribe(name, sink, null);
    }

    public static void subscribe(String name, EventBusSubscriber sink, String containerId) {
        SINKS.computeIfAbsent(name, k -> new CopyOnWriteArrayList<>()).add(new Subscription(sink, containerId));
    }

    /** Subscribes a page (x.subscribeEvent) to the named event. */
    public static void subscribe(JsEventSubscriber subscriber, String name) {
        subscribe(name, subscriber);
    }

    public static void unregister(String name, EventBusSubscriber sink) {
        List<Subscription> list = SINKS.get(name);
        if (list != null) {
            for (Subscription s : list) {
                if (s.sink == sink) {
                    list.remove(s);
                }
            }
        }
    }

    public static void unsubscribe(String name, EventBusSubscriber sink) {
        unregister(name, sink);
    }

    public static void removeObserver(String name, EventBusSubscriber sink) {
        unregister(name, sink);
    }

    /** Removes the page's subscriptions to the named event, matched by page, not by object. */
    public static void unsubscribe(JsEventSubscriber subscriber, String name) {
        List<Subscription> list = SINKS.get(name);
        if (list != null) {
            for (Subscription s : list) {
                if (s.sink instanceof JsEventSubscriber && ((JsEventSubscriber) s.sink).isSamePage(subscriber)) {
                    list.remove(s);
                }
            }
        }
    }

    /**
     * Removes every page subscription, of any event name, made under the given container token. An
     * empty token names no container, so it removes nothing.
     */
    public static void unsubscribe(String containerId) {
        if (containerId.length() == 0) {
            return;
        }
        for (List<Subscription> list : SINKS.values()) {
            for (Subscription s : list) {
                if (s.sink instanceof JsEventSubscriber && ((JsEventSubscriber) s.sink).containerId.equals(containerId)) {
                    list.remove(s);
                }
            }
        }
    }

    public static void post(AdEvent event) {
        List<Subscription> list = SINKS.get(event.name);
        if (list == null) {
            return;
        }
        MapReader params = event.params instanceof MapReader ? (MapReader) event.params : null;
        for (Subscription s : list) {
            if (s.containerId == null || event.sessionId == null || s.containerId.equals(event.sessionId)) {
                s.sink.onEvent(new Event(event.name, params));
            }
        }
    }

    public static void publish(AdEvent event) {
        post(event);
    }
}
