// Stand-in for the outside hybrid page framework (Lynx): the layout-side twin of an element.
package com.lynx.tasm.behavior.shadow;

public class ShadowNode extends LayoutNode {
}
