package app.feed;

import com.bytedance.ies.xelement.viewpager.childitem.LynxFoldToolbar;
import com.lynx.tasm.behavior.ui.LynxUI;

/**
 * The "-pro" fold view toolbar tag, built as a plain LynxFoldToolbar.
 */
public final class FoldToolbarProBehavior extends Behavior {
    public FoldToolbarProBehavior(String str) {
        super(str, false, true);
    }

    @Override
    public final LynxUI<?> createUI(HostContext hostContext) {
        return new LynxFoldToolbar(hostContext);
    }
}
