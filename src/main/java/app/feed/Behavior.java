package app.feed;

import com.lynx.tasm.behavior.shadow.ShadowNode;
import com.lynx.tasm.behavior.ui.LynxFlattenUI;
import com.lynx.tasm.behavior.ui.LynxUI;

/**
 * Tells the hybrid page engine how to make the native element of one tag name: its UI, its
 * flattened (drawn into the parent) UI and its layout shadow node. A subclass overrides the ones
 * its element has; the others give null, meaning the element has none of that kind.
 */
public class Behavior {
    private final String name;
    private final boolean flatten;
    private final boolean createAsync;

    public Behavior(String name) {
        this(name, false, false);
    }

    public Behavior(String name, boolean flatten, boolean createAsync) {
        this.name = name;
        this.flatten = flatten;
        this.createAsync = createAsync;
    }

    public String getName() {
        return name;
    }

    /** Whether the element may be drawn flattened into its parent. */
    public boolean supportUIFlatten() {
        return flatten;
    }

    /** Whether the element's UI may be made off the UI thread. */
    public boolean canCreateAsync() {
        return createAsync;
    }

    public LynxUI createUI(HostContext context) {
        return null;
    }

    public LynxFlattenUI createFlattenUI(HostContext context) {
        return null;
    }

    public ShadowNode createShadowNode() {
        return null;
    }
}
