/*
 * Behavior that returns a new LynxViewPager per createUI call, passing false, true to the Behavior
 * constructor.
 */
package app.feed;

import com.bytedance.ies.xelement.viewpager.LynxViewPager;
import com.lynx.tasm.behavior.ui.LynxUI;

public final class ViewPagerBehavior extends Behavior {
    public ViewPagerBehavior(String str) {
        super(str, false, true);
    }

    @Override
    public final LynxUI<?> createUI(HostContext hostContext) {
        return new LynxViewPager(hostContext);
    }
}
