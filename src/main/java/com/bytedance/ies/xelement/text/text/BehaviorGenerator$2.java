/*
 * Behavior built with the single-argument parent constructor that overrides only createShadowNode,
 * which returns a new LynxInlineImageShadowNode; no UI factory is defined here.
 */
package com.bytedance.ies.xelement.text.text;

import app.feed.Behavior;

import com.bytedance.ies.xelement.text.inlineimage.LynxInlineImageShadowNode;
import com.lynx.tasm.behavior.shadow.ShadowNode;

public final class BehaviorGenerator$2 extends Behavior {
    public BehaviorGenerator$2(String str) {
        super(str);
    }

    @Override
    public final ShadowNode createShadowNode() {
        return new LynxInlineImageShadowNode();
    }
}
