// Stand-in for the outside hybrid page framework (Lynx): the generated props setter at the root of
// the element setters. An element setter handles its own prop names and passes the others up; the
// stand-in engine has no common element props, so names reaching here are ignored.
package com.lynx.tasm.behavior.ui;

import app.feed.Props;

import java.lang.reflect.InvocationTargetException;

public class LynxBaseUI$$PropsSetter {
    public void L(LynxBaseUI ui, String name, Props props) throws IllegalAccessException, InvocationTargetException {
    }
}
