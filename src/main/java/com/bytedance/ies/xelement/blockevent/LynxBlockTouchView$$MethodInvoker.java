/*
 * Dispatches a UI method call by name to the matching method on the target. Each known name
 * forwards both params and callback. scrollIntoView gets only the params, so the callback is never
 * invoked on that path here. Any unknown name invokes the callback with code 3.
 */
package com.bytedance.ies.xelement.blockevent;

import app.feed.Invoker;

import com.lynx.react.bridge.Callback;
import com.lynx.react.bridge.ReadableMap;
import com.lynx.tasm.behavior.ui.LynxBaseUI;
import com.lynx.tasm.behavior.ui.LynxUI;

public class LynxBlockTouchView$$MethodInvoker implements Invoker {
  @Override
  public void invoke(LynxBaseUI obj, String method, ReadableMap params, Callback callback) {
    // A target that is not a LynxUI throws ClassCastException here, before the method name is even
    // checked.
    LynxUI targetObj = (LynxUI)obj;
    switch (method) {
      case "innerText":
        targetObj.innerText(params, callback);
         break;
      case "boundingClientRect":
        targetObj.boundingClientRect(params, callback);
         break;
      case "takeScreenshot":
        targetObj.takeScreenshot(params, callback);
         break;
      case "fetchAccessibilityTargets":
        targetObj.fetchAccessibilityTargets(params, callback);
         break;
      case "requestUIInfo":
        targetObj.requestUIInfo(params, callback);
         break;
      case "requestAccessibilityFocus":
        targetObj.requestAccessibilityFocus(params, callback);
         break;
      case "scrollIntoView":
        targetObj.scrollIntoView(params);
         break;
    default:
        // unknown method
        callback.invoke(3);
    }
  }
}
