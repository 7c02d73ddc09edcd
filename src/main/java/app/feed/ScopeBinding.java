package app.feed;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * One component a service module hands out: who may resolve it, the module that owns it, and the
 * factory that builds it from that module the first time it is resolved. bindings holds the values
 * the component itself hands out by key.
 */
public final class ScopeBinding<T> {
    public final ScopeVisibility visibility;
    public final ServiceModule owner;
    public final Function1<? super ServiceModule, ? extends T> factory;
    public final Map<ServiceKey, ScopeBinding<?>> bindings = new HashMap<>();
    private T instance;
    private boolean created;

    public ScopeBinding(ScopeVisibility visibility, ServiceModule owner, Function1<? super ServiceModule, ? extends T> factory) {
        this.visibility = visibility;
        this.owner = owner;
        this.factory = factory;
    }

    /** Builds the component once; later calls return the same instance. */
    public synchronized T resolve() {
        if (!created) {
            instance = factory.invoke(owner);
            created = true;
        }
        return instance;
    }
}
