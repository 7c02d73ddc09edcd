/*
 * Behavior that creates a new LynxBlockTouchView on each createUI call and passes the flags false,
 * true to Behavior.
 */
package app.feed;

import com.bytedance.ies.xelement.blockevent.LynxBlockTouchView;
import com.lynx.tasm.behavior.ui.LynxUI;

public final class BlockTouchViewBehavior extends Behavior {
    public BlockTouchViewBehavior(String str) {
        super(str, false, true);
    }

    @Override
    public final LynxUI<?> createUI(HostContext hostContext) {
        return new LynxBlockTouchView(hostContext);
    }
}
