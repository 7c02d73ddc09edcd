/*
 * Props setter for the block-touch view that adds no props of its own. Every name is passed
 * unchanged to the simple-view parent setter.
 */
package com.bytedance.ies.xelement.blockevent;

import app.feed.Props;

import com.lynx.tasm.behavior.ui.LynxBaseUI;
import com.lynx.tasm.behavior.ui.view.UISimpleView$$PropsSetter;

import java.lang.reflect.InvocationTargetException;

public class LynxBlockTouchView$$PropsSetter extends UISimpleView$$PropsSetter {

  @Override
  public final void L(LynxBaseUI obj, String name, Props props) throws IllegalAccessException, InvocationTargetException {
    super.L(obj, name, props);
  }
}
