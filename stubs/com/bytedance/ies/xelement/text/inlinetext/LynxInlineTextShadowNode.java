// Stand-in for the outside xelement library of the hybrid page framework: the layout node of an
// <x-inline-text> element.
package com.bytedance.ies.xelement.text.inlinetext;

import com.lynx.tasm.behavior.shadow.text.InlineTextShadowNode;

public class LynxInlineTextShadowNode extends InlineTextShadowNode {
}
