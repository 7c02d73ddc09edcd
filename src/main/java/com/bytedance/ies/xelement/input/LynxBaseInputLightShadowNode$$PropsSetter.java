/*
 * Props setter for the light input shadow node. It defines no props itself and passes every name
 * to the text shadow node setter.
 */
package com.bytedance.ies.xelement.input;

import app.feed.Props;

import com.lynx.tasm.behavior.shadow.ShadowNode;
import com.lynx.tasm.behavior.shadow.text.TextShadowNode$$PropsSetter;

public class LynxBaseInputLightShadowNode$$PropsSetter extends TextShadowNode$$PropsSetter {

  @Override
  public void L(ShadowNode obj, String name, Props props) {
    super.L(obj, name, props);
  }
}
