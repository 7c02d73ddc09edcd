/*
 * Behavior that, for the tag name given to its constructor, builds a new LynxRefreshHeader from
 * the supplied host context on every createUI call.
 */
package com.bytedance.ies.xelement.refresh;

import app.feed.Behavior;
import app.feed.HostContext;

import com.bytedance.ies.xelement.LynxRefreshHeader;
import com.lynx.tasm.behavior.ui.LynxUI;

public final class BehaviorGenerator$2 extends Behavior {
    public BehaviorGenerator$2(String str) {
        super(str, false, true);
    }

    @Override
    public final LynxUI createUI(HostContext hostContext) {
        return new LynxRefreshHeader(hostContext);
    }
}
