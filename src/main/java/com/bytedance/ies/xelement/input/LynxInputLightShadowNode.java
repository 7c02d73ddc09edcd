package com.bytedance.ies.xelement.input;

/**
 * The layout node of the one-line light input (x-input-ng), measured as the base light input.
 */
public class LynxInputLightShadowNode extends LynxBaseInputLightShadowNode {
}
