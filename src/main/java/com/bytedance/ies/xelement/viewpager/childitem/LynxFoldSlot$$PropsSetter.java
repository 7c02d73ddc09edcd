/*
 * Props setter for the fold slot that adds no keys of its own: L forwards every key and value
 * unchanged to the UIGroup setter's L.
 */
package com.bytedance.ies.xelement.viewpager.childitem;

import app.feed.Props;

import com.lynx.tasm.behavior.ui.LynxBaseUI;
import com.lynx.tasm.behavior.ui.UIGroup$$PropsSetter;

import java.lang.reflect.InvocationTargetException;

public class LynxFoldSlot$$PropsSetter extends UIGroup$$PropsSetter {  @Override  public final void L(LynxBaseUI painter, String key, Props value) throws IllegalAccessException, InvocationTargetException {    super.L(painter, key, value);  }}
