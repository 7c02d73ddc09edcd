/*
 * Behavior that, for the tag name given to its constructor, builds a new LynxPullRefreshView from
 * the supplied host context on every createUI call.
 */
package com.bytedance.ies.xelement.refresh;

import app.feed.Behavior;
import app.feed.HostContext;

import com.bytedance.ies.xelement.LynxPullRefreshView;
import com.lynx.tasm.behavior.ui.LynxUI;

public final class BehaviorGenerator$1 extends Behavior {
    public BehaviorGenerator$1(String str) {
        super(str, false, true);
    }

    @Override
    public final LynxUI createUI(HostContext hostContext) {
        return new LynxPullRefreshView(hostContext);
    }
}
