// Stand-in for the outside hybrid page framework: LynxInlineTextShadowNode.
package com.bytedance.ies.xelement.text.inlinetext;

public class LynxInlineTextShadowNode extends com.lynx.tasm.behavior.shadow.text.InlineTextShadowNode {
}
