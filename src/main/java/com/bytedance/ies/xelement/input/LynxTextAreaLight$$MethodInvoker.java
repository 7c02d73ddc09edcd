/*
 * Dispatches method calls by name for the light text area. It casts the target to
 * LynxBaseInputLight, so the same cases as the single-line input apply: the generic element
 * methods plus focus, blur, selection and value access. scrollIntoView is called without the
 * callback, and unknown names call back with code 3.
 */
package com.bytedance.ies.xelement.input;

import app.feed.Invoker;

import com.lynx.react.bridge.Callback;
import com.lynx.react.bridge.ReadableMap;
import com.lynx.tasm.behavior.ui.LynxBaseUI;

public class LynxTextAreaLight$$MethodInvoker implements Invoker {
  @Override
  public void invoke(LynxBaseUI obj, String method, ReadableMap params, Callback callback) {
    // Targets that are not a LynxBaseInputLight throw ClassCastException here.
    LynxBaseInputLight targetObj = (LynxBaseInputLight)obj;
    switch (method) {
      case "innerText":
        targetObj.innerText(params, callback);
         break;
      case "boundingClientRect":
        targetObj.boundingClientRect(params, callback);
         break;
      case "blur":
        targetObj.blur(params, callback);
         break;
      case "focus":
        targetObj.focus(params, callback);
         break;
      case "takeScreenshot":
        targetObj.takeScreenshot(params, callback);
         break;
      case "fetchAccessibilityTargets":
        targetObj.fetchAccessibilityTargets(params, callback);
         break;
      case "setSelectionRange":
        targetObj.setSelectionRange(params, callback);
         break;
      case "setValue":
        targetObj.setValue(params, callback);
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
      case "getValue":
        targetObj.getValue(params, callback);
        break;
    default:
        // unknown method
        callback.invoke(3);
    }
  }
}
