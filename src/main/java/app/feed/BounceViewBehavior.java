/*
 * Behavior that returns a new LynxBounceView per createUI call, passing false, true to the
 * Behavior constructor.
 */
package app.feed;

import com.bytedance.ies.xelement.LynxBounceView;
import com.lynx.tasm.behavior.ui.LynxUI;

public final class BounceViewBehavior extends Behavior {
    public BounceViewBehavior(String str) {
        super(str, false, true);
    }

    @Override
    public final LynxUI<?> createUI(HostContext hostContext) {
        return new LynxBounceView(hostContext);
    }
}
