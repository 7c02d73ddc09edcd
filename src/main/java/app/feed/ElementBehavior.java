package app.feed;

import com.lynx.tasm.behavior.shadow.ShadowNode;
import com.lynx.tasm.behavior.ui.LynxFlattenUI;
import com.lynx.tasm.behavior.ui.LynxUI;

/**
 * How a Lynx page makes one element, by tag name: its layout node, its UI (flattened when the
 * behavior allows it) and a preloader of its classes. An element that has none of a part
 * gets null for it.
 */
public abstract class ElementBehavior {
    public final String name;
    /** The element may be drawn flattened into its parent (createFlattenUI). */
    public final boolean flatten;
    /** The element's UI may be created off the main thread. */
    public final boolean createAsync;

    public ElementBehavior(String name, boolean flatten, boolean createAsync) {
        this.name = name;
        this.flatten = flatten;
        this.createAsync = createAsync;
    }

    public ShadowNode createShadowNode() {
        return null;
    }

    public LynxUI createUI(HostContext context) {
        return null;
    }

    public LynxFlattenUI createFlattenUI(HostContext context) {
        return null;
    }

    public ClassPreloader createPreloader() {
        return null;
    }
}
