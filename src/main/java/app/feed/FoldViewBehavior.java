/*
 * Behavior that returns a new LynxFoldView per createUI call, passing false, true to the Behavior
 * constructor.
 */
package app.feed;

import com.bytedance.ies.xelement.viewpager.LynxFoldView;
import com.lynx.tasm.behavior.ui.LynxUI;

public final class FoldViewBehavior extends Behavior {
    public FoldViewBehavior(String str) {
        super(str, false, true);
    }

    @Override
    public final LynxUI<?> createUI(HostContext hostContext) {
        return new LynxFoldView(hostContext);
    }
}
