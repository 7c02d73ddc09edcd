/*
 * Dispatches a named method call on a tab bar item to the matching LynxUI base method. The target
 * is cast to LynxUI before the switch, so another type throws ClassCastException, and a null name
 * throws NullPointerException.
 */
package com.bytedance.ies.xelement.viewpager.childitem;

import app.feed.Invoker;

import com.lynx.react.bridge.Callback;
import com.lynx.react.bridge.ReadableMap;
import com.lynx.tasm.behavior.ui.LynxBaseUI;
import com.lynx.tasm.behavior.ui.LynxUI;

/**
 * The seven recognized names each return after their call. scrollIntoView passes only params and
 * leaves the callback unused. Any unrecognized name ends in callback.invoke(3).
 */
public class LynxTabbarItem$$MethodInvoker implements Invoker {  @Override  public void invoke(LynxBaseUI lynxUI, String method, ReadableMap params, Callback callback) {    LynxUI targetView  = (LynxUI) lynxUI;    switch (method) {      case "innerText": {        targetView.innerText(params, callback);        return;      }      case "boundingClientRect": {        targetView.boundingClientRect(params, callback);        return;      }      case "takeScreenshot": {        targetView.takeScreenshot(params, callback);        return;      }      case "fetchAccessibilityTargets": {        targetView.fetchAccessibilityTargets(params, callback);        return;      }      case "requestUIInfo": {        targetView.requestUIInfo(params, callback);        return;      }      case "requestAccessibilityFocus": {        targetView.requestAccessibilityFocus(params, callback);        return;      }      case "scrollIntoView": {        targetView.scrollIntoView(params);        return;      }    }    callback.invoke(3);  }}
