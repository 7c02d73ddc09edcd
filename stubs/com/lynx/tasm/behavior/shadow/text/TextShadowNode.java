// Stand-in for the outside hybrid page framework (Lynx): the layout node of a <text> element.
package com.lynx.tasm.behavior.shadow.text;

public class TextShadowNode extends BaseTextShadowNode {
}
