/*
 * Behavior for inline text that supplies only a shadow node: each createShadowNode call returns a
 * new LynxInlineTextShadowNode, and the class uses the single-argument parent constructor.
 */
package com.bytedance.ies.xelement.text.text;

import app.feed.Behavior;

import com.bytedance.ies.xelement.text.inlinetext.LynxInlineTextShadowNode;
import com.lynx.tasm.behavior.shadow.ShadowNode;

public final class XInlineTextBehavior extends Behavior {
    public XInlineTextBehavior(String str) {
        super(str);
    }

    @Override
    public final ShadowNode createShadowNode() {
        return new LynxInlineTextShadowNode();
    }
}
