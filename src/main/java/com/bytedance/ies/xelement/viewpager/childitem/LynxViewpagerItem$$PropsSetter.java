/*
 * Props setter for LynxViewpagerItem. Only the "tag" key is handled here, passed as
 * value.getString(key) to setTag. The cast runs before the key test, so a painter of another type
 * throws ClassCastException.
 */
package com.bytedance.ies.xelement.viewpager.childitem;

import app.feed.Props;

import com.lynx.tasm.behavior.ui.LynxBaseUI;
import com.lynx.tasm.behavior.ui.UIGroup$$PropsSetter;

import java.lang.reflect.InvocationTargetException;

public class LynxViewpagerItem$$PropsSetter extends UIGroup$$PropsSetter {  @Override  public final void L(LynxBaseUI painter, String key, Props value) throws IllegalAccessException, InvocationTargetException {    LynxViewpagerItem realPainter = (LynxViewpagerItem) painter;    if (!key.equals("tag")) {      super.L(painter, key, value);      return;    }    realPainter.setTag(value.getString(key));  }}
