package app.feed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The named method scope a page's bridge config asks for (its schema config's scope name): the
 * bridge methods of that scope by name, and the runtime's registry they are published under. The
 * bridge component sets it on its context and clears its methods when it is destroyed.
 */
public final class BridgeMethodScope {
    public final String name;
    public EventRegistry registry;
    public final Map<String, Object> methods = new LinkedHashMap<>();

    public BridgeMethodScope(String name) {
        this.name = name;
    }
}
