/*
 * Behavior that returns a new LynxScrollView per createUI call and passes false, true to Behavior.
 */
package app.feed;

import com.bytedance.ies.xelement.LynxScrollView;
import com.lynx.tasm.behavior.ui.LynxUI;

public final class ScrollViewBehavior extends Behavior {
    public ScrollViewBehavior(String str) {
        super(str, false, true);
    }

    @Override
    public final LynxUI<?> createUI(HostContext hostContext) {
        return new LynxScrollView(hostContext);
    }
}
