/*
 * Behavior that returns a new LynxTabbarItem per createUI call, passing false, true to the
 * Behavior constructor.
 */
package app.feed;

import com.bytedance.ies.xelement.viewpager.childitem.LynxTabbarItem;
import com.lynx.tasm.behavior.ui.LynxUI;

public final class TabbarItemBehavior extends Behavior {
    public TabbarItemBehavior(String str) {
        super(str, false, true);
    }

    @Override
    public final LynxUI<?> createUI(HostContext hostContext) {
        return new LynxTabbarItem(hostContext);
    }
}
