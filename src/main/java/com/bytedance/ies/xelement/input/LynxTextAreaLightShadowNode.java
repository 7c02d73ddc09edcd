package com.bytedance.ies.xelement.input;

/**
 * The layout node of the multi-line light input (x-textarea-ng), measured as the base light input.
 */
public class LynxTextAreaLightShadowNode extends LynxBaseInputLightShadowNode {
}
