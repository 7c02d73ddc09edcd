/*
 * Props setter for the text UI that defines no props of its own and passes every prop name
 * unchanged to the UIText setter, rethrowing its reflection exceptions.
 */
package com.bytedance.ies.xelement.text.text;

import app.feed.Props;

import com.lynx.tasm.behavior.ui.LynxBaseUI;
import com.lynx.tasm.behavior.ui.text.UIText$$PropsSetter;

import java.lang.reflect.InvocationTargetException;

public class LynxTextUI$$PropsSetter extends UIText$$PropsSetter {
    @Override
    public final void L(LynxBaseUI lynxBaseUI, String str, Props props) throws IllegalAccessException, InvocationTargetException {
        super.L(lynxBaseUI, str, props);
    }
}
