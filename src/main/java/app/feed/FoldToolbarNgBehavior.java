package app.feed;

import com.bytedance.ies.xelement.viewpager.childitem.LynxFoldToolbar;
import com.lynx.tasm.behavior.ui.LynxUI;

/**
 * The "-ng" fold view toolbar tag, built as a plain LynxFoldToolbar.
 */
public final class FoldToolbarNgBehavior extends Behavior {
    public FoldToolbarNgBehavior(String str) {
        super(str, false, true);
    }

    @Override
    public final LynxUI<?> createUI(HostContext hostContext) {
        return new LynxFoldToolbar(hostContext);
    }
}
