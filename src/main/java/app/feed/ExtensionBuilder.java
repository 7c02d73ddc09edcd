/*
 * Collects extension classes, and optional create listeners keyed by class, into one
 * ExtensionConfig.
 */
package app.feed;

import java.util.HashMap;

public class ExtensionBuilder {
    public ExtensionConfig config = new ExtensionConfig((byte) 0);

    public final ExtensionBuilder addExtension(Class<? extends BaseExtension> cls) {
        this.config.extensions.add(cls);
        return this;
    }

    public final ExtensionBuilder addExtensionWithListener(Class<? extends BaseExtension> cls, CreateListener createListener) {
        // A null class is ignored. A later listener for the same class replaces the earlier one,
        // while the class stays listed once.
        if (cls == null) {
            return this;
        }
        addExtension(cls);
        if (this.config.createListeners == null) {
            this.config.createListeners = new HashMap();
        }
        this.config.createListeners.put(cls, createListener);
        return this;
    }
}
