/*
 * Dispatches a named UI method call from the bridge to the matching method on the target UI,
 * passing the params map and callback through. Each matched case returns at once, so only names
 * outside the seven cases reach the error callback after the switch.
 */
package com.bytedance.ies.xelement.text.text;

import app.feed.Invoker;

import com.lynx.react.bridge.Callback;
import com.lynx.react.bridge.ReadableMap;
import com.lynx.tasm.behavior.ui.LynxBaseUI;
import com.lynx.tasm.behavior.ui.LynxUI;

public class LynxTextUI$$MethodInvoker implements Invoker {
    @Override
    public void invoke(LynxBaseUI lynxBaseUI, String str, ReadableMap readableMap, Callback callback) {
        // A LynxBaseUI that is not a LynxUI throws ClassCastException here, before any name is
        // checked.
        LynxUI lynxUI = (LynxUI) lynxBaseUI;
        // A string switch compares with equals, so matching is exact and case-sensitive, and a
        // null name throws NullPointerException.
        switch (str) {
            case "innerText":
                lynxUI.innerText(readableMap, callback);
                return;
            case "boundingClientRect":
                lynxUI.boundingClientRect(readableMap, callback);
                return;
            case "takeScreenshot":
                lynxUI.takeScreenshot(readableMap, callback);
                return;
            case "fetchAccessibilityTargets":
                lynxUI.fetchAccessibilityTargets(readableMap, callback);
                return;
            case "requestUIInfo":
                lynxUI.requestUIInfo(readableMap, callback);
                return;
            case "requestAccessibilityFocus":
                lynxUI.requestAccessibilityFocus(readableMap, callback);
                return;
            case "scrollIntoView":
                // scrollIntoView takes no callback, so for this name the callback is never invoked
                // here.
                lynxUI.scrollIntoView(readableMap);
                return;
            default:
                break;
        }
        // Unknown method name
        callback.invoke(3);
    }
}
