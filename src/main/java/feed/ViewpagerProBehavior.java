package feed;

import app.feed.Behavior;
import app.feed.HostContext;

import com.bytedance.ies.xelement.viewpager.LynxViewPager;
import com.lynx.tasm.behavior.ui.LynxUI;

/** The "-pro" view pager tag, built as a plain LynxViewPager. */
public final class ViewpagerProBehavior extends Behavior {
    public ViewpagerProBehavior(String tag) {
        super(tag, false, true);
    }

    @Override
    public final LynxUI<?> createUI(HostContext hostContext) {
        return new LynxViewPager(hostContext);
    }
}
