/*
 * Behavior that creates a new LynxPickView per createUI call and passes false, true to Behavior.
 */
package app.feed;

import com.bytedance.ies.xelement.pickview.LynxPickView;
import com.lynx.tasm.behavior.ui.LynxUI;

public final class PickViewBehavior extends Behavior {
    public PickViewBehavior(String str) {
        super(str, false, true);
    }

    @Override
    public final LynxUI<?> createUI(HostContext hostContext) {
        return new LynxPickView(hostContext);
    }
}
