/*
 * Routes the stick prop to the truncation node and reads it as a boolean that defaults to false.
 * Every other prop name goes to the text node setter, and any node that is not a truncation node
 * fails the cast.
 */
package com.bytedance.ies.xelement.text.inlinetruncation;

import app.feed.Props;

import com.lynx.tasm.behavior.shadow.ShadowNode;
import com.lynx.tasm.behavior.shadow.text.TextShadowNode$$PropsSetter;

public class LynxInlineTruncationShadowNode$$PropsSetter extends TextShadowNode$$PropsSetter {
    @Override
    public final void L(ShadowNode shadowNode, String str, Props props) {
        LynxInlineTruncationShadowNode lynxInlineTruncationShadowNode = (LynxInlineTruncationShadowNode) shadowNode;
        if (str.equals("stick")) {
            lynxInlineTruncationShadowNode.setStick(props.getBoolean(str, false));
        } else {
            super.L(shadowNode, str, props);
        }
    }
}
