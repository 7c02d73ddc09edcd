package feed;

import app.feed.Behavior;
import app.feed.HostContext;

import com.bytedance.ies.xelement.viewpager.LynxTabBarView;
import com.lynx.tasm.behavior.ui.LynxUI;

/** Builds the view pager's tab bar element for its tag. */
public final class TabbarBehavior extends Behavior {
    public TabbarBehavior(String tag) {
        super(tag, false, true);
    }

    @Override
    public final LynxUI<?> createUI(HostContext hostContext) {
        return new LynxTabBarView(hostContext);
    }
}
