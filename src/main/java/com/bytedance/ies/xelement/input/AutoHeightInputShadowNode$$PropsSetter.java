/*
 * Routes the "font-size" prop to setFontTextSize with the raw prop value, and passes every other
 * name to the text shadow node setter.
 */
package com.bytedance.ies.xelement.input;

import app.feed.Props;

import com.lynx.tasm.behavior.shadow.ShadowNode;
import com.lynx.tasm.behavior.shadow.text.TextShadowNode$$PropsSetter;

public class AutoHeightInputShadowNode$$PropsSetter extends TextShadowNode$$PropsSetter {

  @Override
  public final void L(ShadowNode obj, String name, Props props) {
    // Any node that is not an AutoHeightInputShadowNode throws ClassCastException here, whatever
    // the prop name.
    AutoHeightInputShadowNode targetObj = (AutoHeightInputShadowNode)obj;

    switch (name) {
      case "font-size":
        targetObj.setFontTextSize(props.getValue(name));
       break;
      default:
        super.L(obj, name, props);
        break;
    }
  }
}
