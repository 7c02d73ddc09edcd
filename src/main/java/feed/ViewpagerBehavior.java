package feed;

import app.feed.Behavior;
import app.feed.HostContext;

import com.bytedance.ies.xelement.viewpager.LynxViewPager;
import com.lynx.tasm.behavior.ui.LynxUI;

/** Builds the view pager element for its tag. */
public final class ViewpagerBehavior extends Behavior {
    public ViewpagerBehavior(String tag) {
        super(tag, false, true);
    }

    @Override
    public final LynxUI<?> createUI(HostContext hostContext) {
        return new LynxViewPager(hostContext);
    }
}
