// Stand-in for the outside hybrid page framework (Lynx): a node of the layout tree.
package com.lynx.tasm.behavior.shadow;

public class LayoutNode {
    public boolean mDirty;

    /** Marks the node for a new measure. */
    public void LD() {
        mDirty = true;
    }
}
