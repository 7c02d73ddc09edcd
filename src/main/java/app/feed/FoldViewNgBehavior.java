package app.feed;

import com.bytedance.ies.xelement.viewpager.LynxFoldView;
import com.lynx.tasm.behavior.ui.LynxUI;

/**
 * The "-ng" fold view tag, built as a plain LynxFoldView.
 */
public final class FoldViewNgBehavior extends Behavior {
    public FoldViewNgBehavior(String str) {
        super(str, false, true);
    }

    @Override
    public final LynxUI<?> createUI(HostContext hostContext) {
        return new LynxFoldView(hostContext);
    }
}
