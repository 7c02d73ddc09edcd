package app.feed;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function1;

/** Hands each posted DataEvent to the listeners registered under its name. */
public final class DataEventCenter {
    public static final Companion Companion = new Companion();
    static final DataEventCenter instance = new DataEventCenter();

    final Map<String, List<Function1<DataEvent, ?>>> listeners = new ConcurrentHashMap<>();

    /** The one shared center, for callers that cannot reach it through Companion (Kotlin). */
    public static DataEventCenter getInstance() {
        return instance;
    }

    public void register(String name, Function1<DataEvent, ?> listener) {
        List<Function1<DataEvent, ?>> list = listeners.get(name);
        if (list == null) {
            listeners.putIfAbsent(name, new CopyOnWriteArrayList<>());
            list = listeners.get(name);
        }
        list.add(listener);
    }

    public void unregister(String name, Function1<DataEvent, ?> listener) {
        List<Function1<DataEvent, ?>> list = listeners.get(name);
        if (list != null) {
            list.remove(listener);
        }
    }

    public void post(DataEvent event) {
        List<Function1<DataEvent, ?>> list = listeners.get(event.name);
        if (list != null) {
            for (Function1<DataEvent, ?> listener : list) {
                listener.invoke(event);
            }
        }
    }

    public static final class Companion {
        public DataEventCenter getInstance() {
            return instance;
        }
    }
}
