/*
 * Behavior that builds a new LynxFoldHeader on each createUI call and passes the flags false, true
 * to Behavior.
 */
package app.feed;

import com.bytedance.ies.xelement.viewpager.childitem.LynxFoldHeader;
import com.lynx.tasm.behavior.ui.LynxUI;

public final class FoldHeaderBehavior extends Behavior {
    public FoldHeaderBehavior(String str) {
        super(str, false, true);
    }

    @Override
    public final LynxUI<?> createUI(HostContext hostContext) {
        return new LynxFoldHeader(hostContext);
    }
}
