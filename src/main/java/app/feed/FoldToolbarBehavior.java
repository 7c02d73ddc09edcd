/*
 * Behavior that builds a new LynxFoldToolbar on each createUI call and passes the flags false,
 * true to Behavior.
 */
package app.feed;

import com.bytedance.ies.xelement.viewpager.childitem.LynxFoldToolbar;
import com.lynx.tasm.behavior.ui.LynxUI;

public final class FoldToolbarBehavior extends Behavior {
    public FoldToolbarBehavior(String str) {
        super(str, false, true);
    }

    @Override
    public final LynxUI<?> createUI(HostContext hostContext) {
        return new LynxFoldToolbar(hostContext);
    }
}
