/*
 * Props setter for the single-line light input. It adds no props and hands every name to the base
 * light input setter.
 */
package com.bytedance.ies.xelement.input;

import app.feed.Props;

import com.lynx.tasm.behavior.ui.LynxBaseUI;

import java.lang.reflect.InvocationTargetException;

public class LynxInputLight$$PropsSetter extends LynxBaseInputLight$$PropsSetter {

  @Override
  public final void L(LynxBaseUI obj, String name, Props props) throws IllegalAccessException, InvocationTargetException {
    super.L(obj, name, props);
  }
}
