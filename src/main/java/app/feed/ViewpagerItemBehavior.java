/*
 * Behavior that creates a new LynxViewpagerItem on each createUI call and passes the flags false,
 * true to Behavior.
 */
package app.feed;

import com.bytedance.ies.xelement.viewpager.childitem.LynxViewpagerItem;
import com.lynx.tasm.behavior.ui.LynxUI;

public final class ViewpagerItemBehavior extends Behavior {
    public ViewpagerItemBehavior(String str) {
        super(str, false, true);
    }

    @Override
    public final LynxUI<?> createUI(HostContext hostContext) {
        return new LynxViewpagerItem(hostContext);
    }
}
