package app.feed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The operators model configs may name, by name. BaseModelRunner throws when a config names an
 * operator that was never registered (nothing in this tree registers one).
 */
public final class OperatorRegistry {
    public static final OperatorRegistry instance = new OperatorRegistry();

    public final ConcurrentHashMap<String, Operator> operators = new ConcurrentHashMap<>();

    /** The operator registered under name, or null (also for a null name). */
    public final Operator find(String name) {
        return name == null ? null : operators.get(name);
    }
}
