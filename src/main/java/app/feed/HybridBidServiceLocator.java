package app.feed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Services of the hybrid pages, looked up by the business id (bid) a page comes from and by the
 * service's class. A bid with nothing registered for the class gives null.
 */
public final class HybridBidServiceLocator {
    public static final HybridBidServiceLocator INSTANCE = new HybridBidServiceLocator();

    public final Map<String, Map<Class<?>, Object>> services = new ConcurrentHashMap<>();

    public static HybridBidServiceLocator get() {
        return INSTANCE;
    }

    public static HybridBidServiceLocator getInstance() {
        return INSTANCE;
    }

    public final <T> void register(String bid, Class<T> type, T service) {
        Map<Class<?>, Object> byType = services.get(bid);
        if (byType == null) {
            services.putIfAbsent(bid, new ConcurrentHashMap<>());
            byType = services.get(bid);
        }
        byType.put(type, service);
    }

    @SuppressWarnings("unchecked")
    public final <T> T get(String bid, Class<T> type) {
        if (bid == null) {
            return null;
        }
        Map<Class<?>, Object> byType = services.get(bid);
        return byType == null ? null : (T) byType.get(type);
    }

    public final <T> T find(String bid, Class<T> type) {
        return get(bid, type);
    }

    @SuppressWarnings("unchecked")
    public final <T, R> R getService(String bid, Class<T> type) {
        return (R) get(bid, type);
    }
}
