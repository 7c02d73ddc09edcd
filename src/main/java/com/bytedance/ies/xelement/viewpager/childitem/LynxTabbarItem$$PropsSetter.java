/*
 * Props setter for LynxTabbarItem. L handles only the "select" key, reading it with getBoolean and
 * a default of false before calling setSelect, and forwards every other key to the parent setter.
 */
package com.bytedance.ies.xelement.viewpager.childitem;

import app.feed.Props;

import com.lynx.tasm.behavior.ui.LynxBaseUI;
import com.lynx.tasm.behavior.ui.UIGroup$$PropsSetter;

import java.lang.reflect.InvocationTargetException;

public class LynxTabbarItem$$PropsSetter extends UIGroup$$PropsSetter {  @Override  public final void L(LynxBaseUI painter, String key, Props value) throws IllegalAccessException, InvocationTargetException {    LynxTabbarItem realPainter = (LynxTabbarItem) painter;    if (!key.equals("select")) {      super.L(painter, key, value);      return;    }    realPainter.setSelect(value.getBoolean(key, false));  }}
