package feed;

import app.feed.Behavior;
import app.feed.HostContext;

import com.bytedance.ies.xelement.viewpager.LynxTabBarView;
import com.lynx.tasm.behavior.ui.LynxUI;

/** The "-pro" tab bar tag, built as a plain LynxTabBarView. */
public final class TabbarProBehavior extends Behavior {
    public TabbarProBehavior(String tag) {
        super(tag, false, true);
    }

    @Override
    public final LynxUI<?> createUI(HostContext hostContext) {
        return new LynxTabBarView(hostContext);
    }
}
