/*
 * Holds what ExtensionBuilder gathers: extension classes in insertion order without duplicates,
 * optional create listeners per class, and a registry.
 */
package app.feed;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public final class ExtensionConfig {
    public HashMap<Class<? extends BaseExtension>, CreateListener> createListeners;
    public Set<Class<? extends BaseExtension>> extensions = new LinkedHashSet();
    public ExtensionRegistry registry;

    public ExtensionConfig(byte b) {
    }
}
