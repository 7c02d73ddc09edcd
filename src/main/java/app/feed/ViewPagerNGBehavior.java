/*
 * Behavior that returns a new LynxViewPagerNG per createUI call, passing false, true to the
 * Behavior constructor.
 */
package app.feed;

import com.bytedance.ies.xelement.viewpager.viewpager.LynxViewPagerNG;
import com.lynx.tasm.behavior.ui.LynxUI;

public final class ViewPagerNGBehavior extends Behavior {
    public ViewPagerNGBehavior(String str) {
        super(str, false, true);
    }

    @Override
    public final LynxUI<?> createUI(HostContext hostContext) {
        return new LynxViewPagerNG(hostContext);
    }
}
