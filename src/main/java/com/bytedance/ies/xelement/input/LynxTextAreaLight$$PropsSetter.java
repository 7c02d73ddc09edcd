/*
 * Handles "maxlines" for the light text area, reading it as an int that defaults to 0. All other
 * names pass to the base light input setter.
 */
package com.bytedance.ies.xelement.input;

import app.feed.Props;

import com.lynx.tasm.behavior.ui.LynxBaseUI;

import java.lang.reflect.InvocationTargetException;

public class LynxTextAreaLight$$PropsSetter extends LynxBaseInputLight$$PropsSetter {

  @Override
  public final void L(LynxBaseUI obj, String name, Props props) throws IllegalAccessException, InvocationTargetException {
    // Any other UI type throws ClassCastException here, even for names handled by the parent.
    LynxTextAreaLight targetObj = (LynxTextAreaLight)obj;
    switch (name) {
      case "maxlines":
        targetObj.setMaxLines(props.getInt(name, 0));
       break;
      default:
        super.L(obj, name, props);
        break;
    }
  }
}
