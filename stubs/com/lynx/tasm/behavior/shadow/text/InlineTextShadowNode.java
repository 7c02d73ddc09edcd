// Stand-in for the outside hybrid page framework (Lynx): the layout node of an inline <text> element.
package com.lynx.tasm.behavior.shadow.text;

public class InlineTextShadowNode extends BaseTextShadowNode {
}
