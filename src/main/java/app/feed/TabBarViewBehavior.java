/*
 * Behavior that returns a new LynxTabBarView per createUI call, passing false, true to the
 * Behavior constructor.
 */
package app.feed;

import com.bytedance.ies.xelement.viewpager.LynxTabBarView;
import com.lynx.tasm.behavior.ui.LynxUI;

public final class TabBarViewBehavior extends Behavior {
    public TabBarViewBehavior(String str) {
        super(str, false, true);
    }

    @Override
    public final LynxUI<?> createUI(HostContext hostContext) {
        return new LynxTabBarView(hostContext);
    }
}
