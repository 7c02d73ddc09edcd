/*
 * Behavior that, for the tag name given to its constructor, builds a new LynxRefreshFooter from
 * the supplied host context on every createUI call.
 */
package com.bytedance.ies.xelement.refresh;

import app.feed.Behavior;
import app.feed.HostContext;

import com.bytedance.ies.xelement.LynxRefreshFooter;
import com.lynx.tasm.behavior.ui.LynxUI;

public final class BehaviorGenerator$3 extends Behavior {
    public BehaviorGenerator$3(String str) {
        super(str, false, true);
    }

    @Override
    public final LynxUI createUI(HostContext hostContext) {
        return new LynxRefreshFooter(hostContext);
    }
}
