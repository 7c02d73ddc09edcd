/*
 * Behavior for the x-text tag that supplies both parts of the element. createShadowNode returns a
 * new LynxTextShadowNode, and createUI returns a new LynxTextUI built from the host context.
 */
package com.bytedance.ies.xelement.text.text;

import app.feed.Behavior;
import app.feed.HostContext;

import com.lynx.tasm.behavior.shadow.ShadowNode;
import com.lynx.tasm.behavior.ui.LynxUI;

public final class BehaviorGenerator$1 extends Behavior {
    public BehaviorGenerator$1(String str) {
        super(str, false, true);
    }

    @Override
    public final ShadowNode createShadowNode() {
        return new LynxTextShadowNode();
    }

    @Override
    public final LynxUI createUI(HostContext hostContext) {
        return new LynxTextUI(hostContext);
    }
}
