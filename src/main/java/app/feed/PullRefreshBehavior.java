/*
 * Behavior that returns a new LynxPullRefreshView per createUI call, passing false, true to the
 * Behavior constructor.
 */
package app.feed;

import com.bytedance.ies.xelement.LynxPullRefreshView;
import com.lynx.tasm.behavior.ui.LynxUI;

public final class PullRefreshBehavior extends Behavior {
    public PullRefreshBehavior(String str) {
        super(str, false, true);
    }

    @Override
    public final LynxUI<?> createUI(HostContext hostContext) {
        return new LynxPullRefreshView(hostContext);
    }
}
