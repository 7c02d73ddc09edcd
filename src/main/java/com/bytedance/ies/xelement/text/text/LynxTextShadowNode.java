package com.bytedance.ies.xelement.text.text;

import com.lynx.tasm.behavior.shadow.text.TextShadowNode;

/**
 * The layout node of the x-text element, laid out as the framework's text node.
 */
public class LynxTextShadowNode extends TextShadowNode {
}
