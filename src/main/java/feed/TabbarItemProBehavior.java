package feed;

import app.feed.Behavior;
import app.feed.HostContext;

import com.bytedance.ies.xelement.viewpager.childitem.LynxTabbarItem;
import com.lynx.tasm.behavior.ui.LynxUI;

/** The "-pro" tab bar item tag, built as a plain LynxTabbarItem. */
public final class TabbarItemProBehavior extends Behavior {
    public TabbarItemProBehavior(String tag) {
        super(tag, false, true);
    }

    @Override
    public final LynxUI<?> createUI(HostContext hostContext) {
        return new LynxTabbarItem(hostContext);
    }
}
