package feed;

import app.feed.Behavior;
import app.feed.HostContext;

import com.bytedance.ies.xelement.viewpager.childitem.LynxViewpagerItem;
import com.lynx.tasm.behavior.ui.LynxUI;

/** The "-ng" view pager item tag, built as a plain LynxViewpagerItem. */
public final class ViewpagerItemNgBehavior extends Behavior {
    public ViewpagerItemNgBehavior(String tag) {
        super(tag, false, true);
    }

    @Override
    public final LynxUI<?> createUI(HostContext hostContext) {
        return new LynxViewpagerItem(hostContext);
    }
}
