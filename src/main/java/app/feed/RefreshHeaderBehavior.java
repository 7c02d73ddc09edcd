/*
 * Behavior that returns a new LynxRefreshHeader per createUI call, passing false, true to the
 * Behavior constructor.
 */
package app.feed;

import com.bytedance.ies.xelement.LynxRefreshHeader;
import com.lynx.tasm.behavior.ui.LynxUI;

public final class RefreshHeaderBehavior extends Behavior {
    public RefreshHeaderBehavior(String str) {
        super(str, false, true);
    }

    @Override
    public final LynxUI<?> createUI(HostContext hostContext) {
        return new LynxRefreshHeader(hostContext);
    }
}
