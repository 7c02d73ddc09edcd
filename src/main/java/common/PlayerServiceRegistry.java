package common;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;

/**
 * Factories of the player kit's services, one a service type; PlayerKitInitTask registers the
 * PlayerEngine factory once the kit is initialized.
 */
public final class PlayerServiceRegistry {
    public static final PlayerServiceRegistry factories = new PlayerServiceRegistry();

    public final Map<Class<?>, Function0<?>> byType = new ConcurrentHashMap<>();

    /** A later factory for the same type replaces the earlier one. */
    public void register(Class<?> type, Function0<?> factory) {
        byType.put(type, factory);
    }

    /** A new instance from the type's factory, or null when none is registered. */
    @SuppressWarnings("unchecked")
    public <T> T create(Class<T> type) {
        Function0<?> factory = byType.get(type);
        return factory == null ? null : (T) factory.invoke();
    }
}
