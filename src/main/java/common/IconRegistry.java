package common;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The icons registered by id; TuxIconDrawable looks an id up here before loading it as a resource. */
public final class IconRegistry {
    public static final Map<Integer, IconEntry> icons = new ConcurrentHashMap<>();

    private IconRegistry() {
    }
}
