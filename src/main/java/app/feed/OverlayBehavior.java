/*
 * Behavior that creates a new LynxOverlayViewProxy per createUI call and passes the flags false,
 * false to Behavior.
 */
package app.feed;

import com.bytedance.ies.xelement.overlay.LynxOverlayViewProxy;
import com.lynx.tasm.behavior.ui.LynxUI;

public final class OverlayBehavior extends Behavior {
    public OverlayBehavior(String str) {
        super(str, false, false);
    }

    @Override
    public final LynxUI<?> createUI(HostContext hostContext) {
        return new LynxOverlayViewProxy(hostContext);
    }
}
