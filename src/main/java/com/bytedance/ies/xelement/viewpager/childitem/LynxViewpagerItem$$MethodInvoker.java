/*
 * Dispatches a named method call on a view pager item to the matching LynxUI base method. The
 * up-front cast to LynxUI throws ClassCastException for other types, and a null name throws
 * NullPointerException in the switch.
 */
package com.bytedance.ies.xelement.viewpager.childitem;

import app.feed.Invoker;

import com.lynx.react.bridge.Callback;
import com.lynx.react.bridge.ReadableMap;
import com.lynx.tasm.behavior.ui.LynxBaseUI;
import com.lynx.tasm.behavior.ui.LynxUI;

/**
 * The seven handled names return straight after their call. scrollIntoView is given only params,
 * so the callback stays uninvoked here. Names outside the switch reach callback.invoke(3).
 */
public class LynxViewpagerItem$$MethodInvoker implements Invoker {  @Override  public void invoke(LynxBaseUI lynxUI, String method, ReadableMap params, Callback callback) {    LynxUI targetView  = (LynxUI) lynxUI;    switch (method) {      case "innerText": {        targetView.innerText(params, callback);        return;      }      case "boundingClientRect": {        targetView.boundingClientRect(params, callback);        return;      }      case "takeScreenshot": {        targetView.takeScreenshot(params, callback);        return;      }      case "fetchAccessibilityTargets": {        targetView.fetchAccessibilityTargets(params, callback);        return;      }      case "requestUIInfo": {        targetView.requestUIInfo(params, callback);        return;      }      case "requestAccessibilityFocus": {        targetView.requestAccessibilityFocus(params, callback);        return;      }      case "scrollIntoView": {        targetView.scrollIntoView(params);        return;      }    }    callback.invoke(3);  }}
