package feed;

import app.feed.Behavior;
import app.feed.HostContext;

import com.bytedance.ies.xelement.viewpager.viewpager.LynxViewPagerNG;
import com.lynx.tasm.behavior.ui.LynxUI;

/** Builds the newer view pager element for its tag. */
public final class ViewpagerNgBehavior extends Behavior {
    public ViewpagerNgBehavior(String tag) {
        super(tag, false, true);
    }

    @Override
    public final LynxUI<?> createUI(HostContext hostContext) {
        return new LynxViewPagerNG(hostContext);
    }
}
