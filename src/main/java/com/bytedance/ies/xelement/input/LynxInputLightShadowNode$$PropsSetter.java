/*
 * Props setter for the single-line light input's shadow node; every name goes to the base light
 * input shadow node setter.
 */
package com.bytedance.ies.xelement.input;

import app.feed.Props;

import com.lynx.tasm.behavior.shadow.ShadowNode;

public class LynxInputLightShadowNode$$PropsSetter extends LynxBaseInputLightShadowNode$$PropsSetter {

  @Override
  public final void L(ShadowNode obj, String name, Props props) {
    super.L(obj, name, props);
  }
}
